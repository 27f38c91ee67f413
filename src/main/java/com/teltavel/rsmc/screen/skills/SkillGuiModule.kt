package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

/**
 * One cell of the skills screen's grid.
 */
interface SkillGuiModule {
    /** Formatting-code colour of the cell's tooltip */
    val color: String

    fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer)

    fun tooltip(): List<String>

    /**
     * EmptyModule always gives false here, as it does nothing on a click.
     */
    fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean
}
