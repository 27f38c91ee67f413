/*
 * Pairs a skill with a required level and an experience reward. canAccess checks the entity's
 * effective or current level against level, and onComplete awards multiplier times experience
 * through addXP when field_72995_K is false.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc

import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

data class SkillData(
    val skillBase: SkillBase,
    val level: Int,
    val experience: Double,
    private val useEffective: Boolean = true
) {
    /**
     * The message shows the skill's display name and the required level.
     */
    fun getFailureText(): ITextComponent =
        TranslationTextComponent(
            "info.skill.failed_requirement",
            skillBase.displayName,
            level
        )

    fun canAccess(entity: LivingEntity) =
        (if (useEffective) entity.rsmc.skills.getSkill(skillBase).effectiveLevel
        else entity.rsmc.skills.getSkill(skillBase).currentLevel) >= level

    fun onComplete(
        entity: LivingEntity,
        multiplier: Double = 1.0
    ) {
        if (!entity.field_70170_p.field_72995_K)
            entity.rsmc.skills.getSkill(skillBase)
                .addXP(multiplier * experience, entity)
    }
}
