/*
 * Doubles positive skill normalization steps in place, and cannot stack with itself.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.MutableRef
import net.minecraft.entity.LivingEntity

object PrayerRapidRestore : PrayerBehavior {
    override fun isCompatible(other: Prayer) = other.behavior !is PrayerRapidRestore

    override fun onNormalize(entity: LivingEntity, skill: SkillBase, amount: MutableRef<Int>) {
        // Zero or negative amounts pass through unchanged; only positive ones double, e.g. 3
        // becomes 6.
        if (amount.value <= 0) return
        amount.value *= 2
    }
}
