/*
 * Scrolling sidebar that lists skill-guide category keys in 18-pixel rows and remembers which one
 * is selected. The selection starts at the first entry and moves only on a left click, and
 * currentElement exposes it so the guide list can look up guides for that category.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.resources.I18n

class GuiSkillGuideCategoryList(xPos: Int, yPos: Int, private val categories: List<String>) :
    RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, CATEGORY_HEIGHT) {
    private var currentIndex = 0

    /**
     * Throws if categories is empty, since index 0 would not exist.
     */
    val currentElement: String
        get() = categories[currentIndex]

    override fun getSize(): Int {
        return categories.size
    }

    override fun elementClicked(index: Int, button: Int) {
        // Button 0 is the left mouse button; other buttons leave the selection unchanged.
        if (button == 0) {
            currentIndex = index
        }
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {}
    override fun renderElement(index: Int, x: Int, y: Int) {
        if (index == currentIndex) {
            fill(x, y, x + WIDTH, y + CATEGORY_HEIGHT, 0, 0, 0)
        }
        val text = I18n.func_135052_a(categories[index])
        RenderUtils.drawScaledFitText(text, 1.0f, 60, x + 2, y + 5, 0xFFFFFF)
    }

    companion object {
        private const val WIDTH = 64
        private const val HEIGHT = 216
        private const val CATEGORY_HEIGHT = 18
    }
}
