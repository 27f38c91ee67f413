/*
 * Halves negative normalization amounts, leaves zero and positive amounts alone, and will not
 * stack with itself.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.MutableRef
import net.minecraft.entity.LivingEntity

object PrayerPreserve : PrayerBehavior {
    override fun onNormalize(entity: LivingEntity, skill: SkillBase, amount: MutableRef<Int>) {
        if (amount.value >= 0) return

        // Integer division truncates toward zero: -5 becomes -2, and -1 becomes 0.
        amount.value = amount.value / 2
    }

    override fun isCompatible(other: Prayer): Boolean {
        return other.behavior !is PrayerPreserve
    }
}
