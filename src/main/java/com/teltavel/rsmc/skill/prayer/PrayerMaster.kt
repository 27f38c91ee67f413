/*
 * Boosts every skill in a fixed array by one shared amount and will not stack with other skill
 * boosts.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase

import net.minecraft.entity.LivingEntity

class PrayerMaster(
    private val skills: Array<SkillBase>,
    private val amount: Double
) : PrayerBehavior {
    override  fun getSkillBoost(entity: LivingEntity, skill: SkillBase): Double {
        return if (skill in skills) amount else 0.0
    }

    override fun isCompatible(other: Prayer): Boolean {
        val otherBehavior = other.behavior
        // Rejects every PrayerBoostSkill and PrayerMaster, whatever skills they cover.
        return otherBehavior !is PrayerBoostSkill && otherBehavior !is PrayerMaster
    }
}
