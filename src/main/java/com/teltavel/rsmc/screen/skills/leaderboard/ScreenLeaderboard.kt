/*
 * Leaderboard screen that centres a 176x226 textured panel and fills it with a GuiLeaderboardList,
 * built once from the given elements at offset 13,13. Rendering draws the panel, then the screen's
 * own title and a translated info line near the bottom, then the list on top. Scrolling goes only
 * to the list. Clicks go to the list first and then to the default handling. Closing reopens the
 * skills screen it was opened from, and the game is not paused while it is open.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenLeaderboard(title: ITextComponent, elements: List<LeaderboardElement>, private val skillsScreen: ScreenSkills): Screen(title) {
    private val leaderboardList: GuiLeaderboardList

    init {
        leaderboardList = GuiLeaderboardList(13, 13, elements)
    }


    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // Uses the same panel origin as render, so the list gets the same coordinates for
        // scrolling as for drawing.
        val xEdge = (this.width - xSize) / 2
        val yEdge = (this.height - ySize) / 2
        return leaderboardList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)
    }

    override fun onClose() {
        Minecraft.func_71410_x().func_147108_a(skillsScreen)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (leaderboardList.mouseClicked(button)) {
            return true
        }
        return super.mouseClicked(mouseX, mouseY, button)
    }


    override fun isPauseScreen(): Boolean {
        return false
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val xEdge = (this.width - xSize) / 2
        val yEdge = (this.height - ySize) / 2
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        this.getMinecraft().field_71446_o.func_110577_a(GUIDE_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        val xCenter = this.width / 2
        // Unlike the guide screen, the title shown here comes from the component passed to the
        // constructor.
        val title = this.getTitle().func_150254_d()
        drawTextNoShadow(title, xCenter, yEdge + 3, 0)
        drawTextNoShadow(
            I18n.func_135052_a("gui.leaderboard.info"),
            xCenter, yEdge + 215, 0
        )
        // Drawn last so the rows sit above the panel texture and text.
        leaderboardList.drawScreen(xEdge, yEdge, mouseX, mouseY, this.width, this.height)
    }

    private fun drawTextNoShadow(text: String, xPos: Int, yPos: Int, color: Int) {
        val centerX = xPos - font.func_78256_a(text) / 2
        font.func_211126_b(text, centerX.toFloat(), yPos.toFloat(), color)
    }

    companion object {
        private val GUIDE_BACKGROUND =
            ResourceLocation("rsmc", "textures/gui/leaderboard.png")
        private const val xSize: Int = 176
        private const val ySize: Int = 226
    }
}
