/*
 * Scrolling list of leaderboard entries in 150-pixel-wide, 18-pixel rows. Each row shows the
 * one-based rank and the name, and the local player's own row is drawn in orange. Clicks do
 * nothing. Hovering a row while Shift is held draws that entry's tooltip lines in a bordered box
 * placed by Tooltip.renderBackground.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen

class GuiLeaderboardList (x: Int, y: Int, private val elements: List<LeaderboardElement>) : RSMCGuiScrollingList(x, y, WIDTH, HEIGHT, ELEMENT_HEIGHT) {

    override fun getSize(): Int {
        return elements.size;
    }

    override fun elementClicked(index: Int, button: Int) {}

    override fun renderElement(index: Int, x: Int, y: Int) {
        // An index outside the list draws nothing instead of throwing.
        val element = elements.getOrNull(index) ?: return
        val uuid = element.uuid
        val player = Minecraft.func_71410_x().field_71439_g
        // Compares the entry's UUID with the player's; the !! throws if that player field is null.
        val color = if (uuid == player!!.func_110124_au()) 0xFF9900 else 0xFFFFFF
        RenderUtils.drawCenteredScaledText(
            1f, (index + 1).toString() + ". " + element.displayName, x + WIDTH / 2, y + 5, color
        )
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        if (!Screen.hasShiftDown()) return
        val tooltip = (elements.getOrNull(index) ?: return).tooltip
        val background = 0x00000000
        val border = 0xFFFFFF
        val textColor = 0xFFFFFF
        val font = Minecraft.func_71410_x().field_71466_p
        // The box width is the pixel width of the widest tooltip line.
        val width = tooltip.stream().mapToInt { line -> font.func_78256_a(line.func_150254_d()) }.max().asInt
        // Lines are 10 pixels apart, less 2 trailing pixels, so two lines give a height of 18.
        val height = tooltip.size * 10 - 2
        // Returns the top-left corner for the text as an x,y pair, and the loop below starts
        // drawing there.
        val pos = Tooltip.renderBackground(mouseX, mouseY, width, height, screenWidth, screenHeight, background, border, background)
        val textX = pos.first
        var textY = pos.second
        for (component in tooltip) {
            font.func_211126_b(component.func_150254_d(), textX.toFloat(), textY.toFloat(), textColor)
            textY += 10
        }
    }

    companion object {
        private const val WIDTH = 150
        private const val HEIGHT = 216
        private const val ELEMENT_HEIGHT = 18
    }
}
