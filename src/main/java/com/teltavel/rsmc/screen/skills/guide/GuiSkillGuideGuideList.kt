/*
 * Shows the guides supplied by getGuides as a scrolling list of fixed-height rows, each row
 * drawing itself. Clicks do nothing, and a hovered row's tooltip is drawn only while shift is
 * held.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.client.gui.screen.Screen

/**
 * The guide rows of the selected category; holding SHIFT shows the hovered row's tooltip.
 */
class GuiSkillGuideGuideList(
    private val screen: ScreenSkillGuide,
    xPos: Int,
    yPos: Int,
    private val getGuides: () -> List<Guide>
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, GUIDE_HEIGHT) {

    /**
     * The supplier is read on every call, so the size and the rows follow whatever list it gives
     * at that moment.
     */
    override fun getSize(): Int {
        return getGuides().size
    }

    override fun elementClicked(index: Int, button: Int) {}

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        if (!Screen.hasShiftDown()) return
        // getOrNull skips an index the current list no longer has.
        val guide = getGuides().getOrNull(index) ?: return
        guide.tooltip.render(mouseX, mouseY, screenWidth, screenHeight, TOOLTIP_BACKGROUND, TOOLTIP_BORDER_TOP, TOOLTIP_BORDER_BOTTOM)
    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        getGuides().getOrNull(index)?.render(screen, x, y)
    }

    companion object {
        /**
         * Width, height and row height go to the scrolling list's constructor.
         */
        private const val WIDTH = 170
        private const val HEIGHT = 216
        private const val GUIDE_HEIGHT = 18
        private const val TOOLTIP_BACKGROUND = 0x100010
        private const val TOOLTIP_BORDER_TOP = 0x5000FF
        private const val TOOLTIP_BORDER_BOTTOM = 0x28007F
    }
}
