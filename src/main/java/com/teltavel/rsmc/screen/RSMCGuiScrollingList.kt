/*
 * Shows a vertical list of equal-height rows inside a fixed box, and subclasses supply the element
 * count, per-row drawing and the click and hover callbacks. drawScreen draws the visible window
 * starting at currentScroll and records the row under the mouse in hoveredIndex. mouseClicked then
 * acts on that recorded row, so a click only counts against the rows from the last frame drawn.
 * mouseScrolled moves the window by one row per notch, or by ten with Control held. Positions are
 * relative, and xPos and yPos are added to the left and top passed in by each caller.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.platform.GlStateManager

import kotlin.math.sign

import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats

abstract class RSMCGuiScrollingList(
        val xPos: Int,
        val yPos: Int,
        val listWidth: Int,
        val listHeight: Int,
        val slotHeight: Int
) {
    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    abstract fun renderElement(index: Int, x: Int, y: Int)

    /**
     * Index of the first visible element. mouseScrolled clamps it, and drawScreen resets it to 0
     * when every element fits in view.
     */
    private var currentScroll = 0
    /**
     * Element under the mouse during the last drawScreen, or null. It is cleared at the start of
     * each draw.
     */
    private var hoveredIndex: Int? = null

    fun mouseScrolled(left: Int, top: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val listLeft = xPos + left
        val listRight = listLeft + listWidth
        val listTop = yPos + top
        val listBottom = listTop + listHeight
        if (mouseX < listLeft || mouseX > listRight) {
            return false
        }
        if (mouseY < listTop || mouseY > listBottom) {
            return false
        }

        // Integer division drops a partial bottom row: a 100-pixel list with 18-pixel slots shows
        // 5 rows.
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        if (size <= itemsInView) {
            return false
        }

        val scrollMultiplier = if (Screen.hasControlDown()) 10 else 1
        // A positive amount lowers the index. With 12 items and 5 in view the range is 0..7, so
        // Control plus one notch up from 3 gives -7, which is clamped to 0.
        currentScroll = (currentScroll - scrollMultiplier * amount.sign.toInt()).coerceIn(0, size - itemsInView)
        return true
    }

    fun mouseClicked(button: Int): Boolean {
        hoveredIndex?.let { elementClicked(it, button) }
        // Reports whether the click landed on a row.
        return hoveredIndex != null
    }

    fun drawScreen(left: Int, top: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        GlStateManager.disableLighting();
        GlStateManager.disableDepthTest();
        // Alpha writes stay masked while rows and the highlight are drawn, and are restored at the
        // end.
        GlStateManager.colorMask(true, true, true, false)
        hoveredIndex = null
        val slotLeft = left + xPos
        val slotRight = slotLeft + listWidth
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        if (size <= itemsInView) {
            currentScroll = 0
        }
        for (i in 0 until itemsInView) {
            val elemIndex = i + currentScroll
            // Skips empty trailing rows when fewer elements remain than rows.
            if (elemIndex >= size) {
                continue
            }
            val slotTop = top + yPos + i * slotHeight
            renderElement(elemIndex, slotLeft, slotTop)
            val slotBottom = slotTop + slotHeight
            // Bounds are inclusive, so a mouse on the edge shared by two rows matches both, and
            // the later, lower row wins.
            if (slotLeft <= mouseX && slotRight >= mouseX && slotTop <= mouseY && slotBottom >= mouseY) {
                hoveredIndex = elemIndex
                fill(slotLeft, slotTop, slotRight, slotBottom, 255, 255, 255, 48)
            }
        }
        // Runs once, after every row is drawn, so whatever it draws sits on top of the list.
        hoveredIndex?.let { elementMouseOver(it, mouseX, mouseY, screenWidth, screenHeight) }
        GlStateManager.colorMask(true, true, true, true);
        GlStateManager.enableDepthTest();
        GlStateManager.enableLighting();
    }

    /**
     * Draws a solid rectangle, scaling each 0–255 channel to 0–1. drawScreen passes alpha 48 for a
     * translucent highlight.
     */
    fun fill(left: Int, top: Int, right: Int, bottom: Int, r: Int, g: Int, b: Int, a: Int = 255) {
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()

        GlStateManager.enableBlend()
        GlStateManager.disableTexture()
        // Colour uses standard alpha blending, while the separate ONE/ZERO factors write the
        // source alpha directly.
        GlStateManager.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
        )

        GlStateManager.color4f(r / 255f, g / 255f, b / 255f, a / 255f)

        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e)
        buffer.func_181662_b(right.toDouble(), top.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(left.toDouble(), top.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(left.toDouble(), bottom.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(right.toDouble(), bottom.toDouble(), 0.0).func_181675_d()
        tessellator.func_78381_a()

        GlStateManager.enableTexture()
        GlStateManager.disableBlend()
    }
}
