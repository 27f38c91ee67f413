/*
 * A grid cell that stands for all skills at once: it draws a caption over its own label and, on
 * hover, shows a figure that the formatter computes from every skill in Skills. Shift with the
 * left button asks the server for the total leaderboard of the given type; every other click
 * returns false. ScreenSkills builds two of these on the last row, one for levels and one for
 * experience.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.leaderboard.RequestTotalLeaderboard
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.TranslationTextComponent

class TotalModule(
    override val color: String,
    private val parent: ScreenSkills,
    private val x: Int,
    private val y: Int,
    private val skillList: SkillSet,
    private val label: String,
    private val type: Leaderboards.Type,
    private val formatter: (List<Skill>) -> String
) : SkillGuiModule {

    override fun render(
        mouseX: Int,
        mouseY: Int,
        xEdge: Int,
        yEdge: Int,
        font: FontRenderer
    ) {
        val total = TranslationTextComponent("tooltip.total.total").func_150254_d()
        val label = TranslationTextComponent(this.label).func_150254_d()
        // Centred 24 pixels right of the column start; for y 8 the caption top is yEdge + 162, the
        // top of row 8 in the hit test.
        parent.drawCenteredString(font, total, x * 36 + xEdge + 24, y * 20 + yEdge + 2, 0xff0000)
        parent.drawCenteredString(font, label, x * 36 + xEdge + 24, y * 20 + yEdge + 10, 0xff0000)
    }

    override fun tooltip(): List<String> {
        val tip = mutableListOf<String>()
        // Looks up each skill on every hover, in Skills order, and lets the formatter reduce the
        // list to one string.
        val mapped = Skills.map { skillList.getSkill(it) }
        val total = formatter(mapped)
        val label = TranslationTextComponent(this.label).func_150254_d()
        // The computed figure comes before the translated label, separated by a space.
        tip += "$total $label"
        return tip
    }

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        // Returning false here still counts as handled in ScreenSkills, so the Screen default
        // never sees these clicks.
        if (mouseButton != 0) return false
        if (!Screen.hasShiftDown()) return false
        RSMCPacketHandler.sendToServer(RequestTotalLeaderboard(type))
        return true
    }
}
