/*
 * Doubles each health regeneration amount in place, e.g. 1.5 becomes 3.0, and cannot stack with
 * itself.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.util.MutableRef
import net.minecraft.entity.LivingEntity

object PrayerRapidHeal : PrayerBehavior {
    override fun isCompatible(other: Prayer) = other.behavior !is PrayerRapidHeal

    override fun onHealthRegen(entity: LivingEntity, amount: MutableRef<Float>) {
        amount.value *= 2
    }
}
