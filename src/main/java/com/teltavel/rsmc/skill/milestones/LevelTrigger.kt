/*
 * Milestone condition for one skill: it fires when the skill just checked is at exactly the
 * configured level. The broadcast names the entity, the level and the skill's display name.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent

/**
 * The level trigger for the actual skill levels
 */
class LevelTrigger(private val level: Int): MilestoneTrigger {
    /**
     * The player's own message takes no arguments, unlike the broadcast.
     */
    override val message get(): TranslationTextComponent = TranslationTextComponent("info.milestone.level")

    override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
        // Strict equality: with level 10, a check made at 11 returns false.
        return skill.currentLevel == level
    }

    override fun getBroadcastMessage(entity: LivingEntity, skill: Skill): TranslationTextComponent {
        return TranslationTextComponent("info.milestone.broadcast.level",
                entity.func_200200_C_(),
                level,
                skill.skillBase.displayName)
    }
}
