/*
 * Text and tooltip drawing helpers for screens. drawScaledText scales the GL matrix and divides
 * the position by the scale, so the text lands at the given screen point. The fit and centred
 * variants measure the text and then call it. drawTooltip draws a background box, a gradient
 * border and one line per 10 pixels, raising the screen's z level to 300 while it draws.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.screen.ScreenAccess
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import kotlin.math.min

object RenderUtils {
    /**
     * Draws [text] at [x], [y] scaled by [scale].
     */
    fun drawScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        val font = Minecraft.func_71410_x().field_71466_p
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, 1f)
        // Dividing by the scale cancels the matrix scale: at scale 0.5, x = 40 is drawn at 80 in
        // scaled space, which is 40 on the screen.
        font.func_211126_b(text, x / scale, y / scale, color)
        GlStateManager.popMatrix()
    }

    /**
     * Draws [text] scaled by [scale], or smaller where it would be wider than [maxWidth].
     */
    fun drawScaledFitText(text: String, scale: Float, maxWidth: Int, x: Int, y: Int, color: Int) {
        val width = Minecraft.func_71410_x().field_71466_p.func_78256_a(text)
        // With width 200, scale 1 and maxWidth 120, the scale becomes 0.6; text that already fits
        // keeps its scale.
        val fitScale = if (width * scale > maxWidth) min(scale, maxWidth.toFloat() / width) else scale
        drawScaledText(fitScale, text, x, y, color)
    }

    /**
     * Draws [text] scaled by [scale], centred on [x].
     */
    fun drawCenteredScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        val width = Minecraft.func_71410_x().field_71466_p.func_78256_a(text) * scale
        // Text 100 pixels wide at scale 0.5 takes 50 pixels, so it starts at x - 25.
        drawScaledText(scale, text, (x - width / 2).toInt(), y, color)
    }

    /**
     * Draws a tooltip of [lines] beside the mouse, each line in the formatting colour [colorCode].
     */
    fun drawTooltip(screen: ScreenAccess, lines: List<String>, mouseX: Int, mouseY: Int, colorCode: String) {
        if (lines.isEmpty()) return
        val font = Minecraft.func_71410_x().field_71466_p
        val width = lines.maxOf { font.func_78256_a(it) }
        val height = 8 + (lines.size - 1) * 10
        val left = mouseX + 12
        val top = mouseY - 12

        GlStateManager.disableRescaleNormal()
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        screen.zLevel = 300f

        val background = 0xF0100010.toInt()
        val borderStart = 0x505000FF
        // Halves each RGB channel and keeps the alpha, which gives a darker copy of the border
        // colour for the gradient's end.
        val borderEnd = (borderStart and 0xFEFEFE) shr 1 or (borderStart and 0xFF000000.toInt())
        screen.drawGradRect(left - 3, top - 4, left + width + 3, top - 3, background, background)
        screen.drawGradRect(left - 3, top + height + 3, left + width + 3, top + height + 4, background, background)
        screen.drawGradRect(left - 3, top - 3, left + width + 3, top + height + 3, background, background)
        screen.drawGradRect(left - 4, top - 3, left - 3, top + height + 3, background, background)
        screen.drawGradRect(left + width + 3, top - 3, left + width + 4, top + height + 3, background, background)
        screen.drawGradRect(left - 3, top - 2, left - 2, top + height + 2, borderStart, borderEnd)
        screen.drawGradRect(left + width + 2, top - 2, left + width + 3, top + height + 2, borderStart, borderEnd)
        screen.drawGradRect(left - 3, top - 3, left + width + 3, top - 2, borderStart, borderStart)
        screen.drawGradRect(left - 3, top + height + 2, left + width + 3, top + height + 3, borderEnd, borderEnd)

        lines.forEachIndexed { index, line ->
            font.func_175063_a("\u00a7$colorCode$line", left.toFloat(), (top + index * 10).toFloat(), -1)
        }

        // Sets the z level back to 0 and re-enables the three states that were turned off above.
        screen.zLevel = 0f
        GlStateManager.enableLighting()
        GlStateManager.enableDepthTest()
        GlStateManager.enableRescaleNormal()
    }
}
