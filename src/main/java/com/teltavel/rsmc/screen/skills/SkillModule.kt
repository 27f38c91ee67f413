/*
 * Draws and handles one skill cell of the skills grid: the skill's icon, its effective level above
 * its current level, and a tooltip of level and experience figures. It computes its position from
 * x and y with the same 36 by 18 pitch and 8 and 18 offsets that ScreenSkills uses for hit
 * testing, so both must change together. Clicks either toggle tracking on client and server, or,
 * on the left button, ask for a leaderboard or open the skill guide.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TrackSkillMessage
import com.teltavel.rsmc.packets.leaderboard.RequestSkillLeaderboard
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.TranslationTextComponent
import org.lwjgl.opengl.GL11
import kotlin.math.roundToInt

class SkillModule(
    override val color: String,
    private val skill: Skill,
    private val parent: ScreenSkills,
    private val x: Int,
    private val y: Int
) : SkillGuiModule {
    override fun render(
        mouseX: Int,
        mouseY: Int,
        xEdge: Int,
        yEdge: Int,
        font: FontRenderer
    ) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f)

        // Draws at the cell's top-left corner; for example, column 1 row 2 lands at xEdge + 44,
        // yEdge + 54.
        skill.skillBase.render(xEdge + 8 + x * 36, yEdge + 18 + y * 18)

        val levelScale = 0.75f
        val topLevel = skill.effectiveLevel.toString()
        val bottomLevel = skill.currentLevel.toString()
        // Widths are scaled by the same 0.75 as the text and rounded, so subtracting them from the
        // cell's right edge right-aligns both numbers; a reported width of 12 becomes 9.
        val topWidth = (font.func_78256_a(topLevel) * levelScale).roundToInt()
        val bottomWidth = (font.func_78256_a(bottomLevel) * levelScale).roundToInt()
        RenderUtils.drawScaledText(levelScale, topLevel, xEdge + 8 + x * 36 + 16 + 16 + 1 - topWidth, yEdge + 18 + y * 18 + 1, 0xff0000)
        RenderUtils.drawScaledText(levelScale, bottomLevel, xEdge + 8 + x * 36 + 16 + 16 + 1 - bottomWidth, yEdge + 18 + y * 18 + 10, 0xff0000)
        // The right edge is the cell start + 33. The one pixel divider at +8 falls between the top
        // text at +1 and the bottom text at +10, and it is as wide as the bottom number.
        val rectStartX = xEdge + 8 + x * 36 + 16 + 16 + 1
        val rectStartY = yEdge + 18 + y * 18 + 8
        AbstractGui.fill(rectStartX - bottomWidth, rectStartY, rectStartX, rectStartY + 1, 0xff666666.toInt())
    }

    /**
     * Three lines: the name with the current level, the experience to the next level, and the
     * total experience, all numbers through DECIMAL_FORMAT. The last line is prefixed with a
     * formatting code built from the hex value of Colors.AQUA.
     */
    override fun tooltip(): List<String> {
        val tempList = mutableListOf<String>()
        tempList += TranslationTextComponent("tooltip.skill.current_level", skill.skillBase.displayName, skill.currentLevel).func_150254_d()
        tempList += TranslationTextComponent("tooltip.skill.xp_to_level", DECIMAL_FORMAT.format(skill.expTilNextLevel)).func_150254_d()
        tempList += "§" + Integer.toHexString(Colors.AQUA) + TranslationTextComponent("tooltip.skill.total_xp", DECIMAL_FORMAT.format(skill.totalExperience)).func_150254_d()
        return tempList
    }

    /**
     * Button 1 flips tracking locally, then sends the skill's name so the server does the same.
     * Other buttons than 0 and 1 return false, which ScreenSkills passes back without falling to
     * the default handler.
     */
    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        if (mouseButton == 1) {
            player.rsmc.skills.toggleTracked(skill.skillBase)
            RSMCPacketHandler.sendToServer(TrackSkillMessage(skill.skillBase.name))
            return true
        } else if (mouseButton == 0) {
            // Shift-click requests the leaderboard, a plain click opens the skill guide
            if (Screen.hasShiftDown()) {
                RSMCPacketHandler.sendToServer(RequestSkillLeaderboard(skill.skillBase))
                return true
            }
            val screenSkillGuide = ScreenSkillGuide(skills, skill, TranslationTextComponent("gui.skill_guide"))
            // Replaces the current screen with the guide, which receives the skills screen and
            // this skill.
            Minecraft.func_71410_x().func_147108_a(screenSkillGuide)
            return true
        }
        return false
    }
}
