/*
 * A grid cell that draws nothing, has no tooltip lines and reports every click as unhandled by
 * returning false.
 */
package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

/**
 * A blank cell of the skills screen.
 */
object EmptyModule : SkillGuiModule {
    override val color: String = ""

    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) {}

    override fun tooltip(): List<String> = emptyList()

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int) = false
}
