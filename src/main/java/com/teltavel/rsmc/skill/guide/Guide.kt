package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import net.minecraft.util.text.ITextComponent

/**
 * One row of a skill guide: the level it unlocks at, the chat notice sent when a player reaches it, its tooltip and how it draws.
 */
interface Guide {
    val level: Int

    /**
     * Nullable, so a row may have no chat notice.
     */
    val notification: ITextComponent?

    val tooltip: Tooltip

    fun render(screen: ScreenSkillGuide, x: Int, y: Int)
}
