/*
 * Milestone condition on the sum of current levels across all skills. It fires only when that sum
 * equals the configured total, whichever skill changed.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent

class TotalLevelTrigger(private val level: Int) : MilestoneTrigger {
    override val message: TranslationTextComponent
        get() = TranslationTextComponent("info.milestone.total_level", level)

    override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
        val skillSet = entity.rsmc.skills

        // Example: with a target of 50, a total of 49 or 51 returns false, and only a total of
        // exactly 50 fires.
        return Skills.sumBy { skillSet.getSkill(it).currentLevel } == level
    }

    override fun getBroadcastMessage(entity: LivingEntity, skill: Skill): TranslationTextComponent {
        return TranslationTextComponent("info.milestone.broadcast.total_level", entity.func_200200_C_(), level)
    }
}
