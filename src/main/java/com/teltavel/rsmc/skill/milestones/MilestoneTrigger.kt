package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent

interface MilestoneTrigger {
    /**
     * Both messages are built only after shouldTrigger returns true for the same entity and skill.
     */
    val message: ITextComponent

    /**
     * Called to check if the milestone is satisfied
     *
     * @return if the milestone has been complete this instance
     */
    fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean

    fun getBroadcastMessage(entity: LivingEntity, skill: Skill): ITextComponent
}
