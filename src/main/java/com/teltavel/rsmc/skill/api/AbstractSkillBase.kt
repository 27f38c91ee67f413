package com.teltavel.rsmc.skill.api

import com.teltavel.rsmc.util.NamedObject
import net.minecraft.util.text.ITextComponent

/**
 * A skill definition that makes per-entity skill progress of type [T].
 */
interface AbstractSkillBase<T> : NamedObject {
    val displayName: ITextComponent

    /**
     * Makes fresh progress in this skill for one entity.
     */
    fun newSkill(): T
}
