/*
 * Boosts one skill, matched by reference identity, by a fixed amount.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.entity.LivingEntity

class PrayerBoostSkill(private val targetSkill: SkillBase, private val amount: Double) : PrayerBehavior {
    override fun getSkillBoost(entity: LivingEntity, skill: SkillBase): Double {
        return if (skill === targetSkill) amount else 0.0
    }

    override fun isCompatible(other: Prayer): Boolean {
        val otherBehavior = other.behavior
        // Rejects any PrayerMaster and any other boost to the same skill instance; boosts to other
        // skills pass.
        return otherBehavior !is PrayerMaster && (otherBehavior as? PrayerBoostSkill)?.targetSkill !== targetSkill
    }
}
