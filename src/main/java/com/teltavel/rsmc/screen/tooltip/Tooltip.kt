/*
 * Draws a tooltip box near the mouse and stacks TooltipItem entries inside it. render measures the
 * items, renderBackground keeps the box on screen, paints it with fillGradient quads and returns
 * the content's top-left corner, and the items are drawn down from there with a 2-pixel gap.
 * color1 fills the body, color2 and color3 shade the inner frame, and color2 is also passed to
 * each item.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats

class Tooltip(private val items: List<TooltipItem>) {

    private fun getWidth(): Int {
        // The widest item sets the box width; the list must not be empty, since maxOf throws
        // NoSuchElementException on an empty one.
        return items.maxOf { it.width }
    }

    private fun getHeight(): Int {
        // Adds 2 pixels per item to match the step that render uses; items of height 9 and 12 give
        // 9+12+4 = 25.
        return items.sumOf { it.height } + (items.size * 2)
    }

    fun render(
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int,
        color1: Int,
        color2: Int,
        color3: Int
    ) {
        // Each item starts height+2 below the previous one, so items of heights 9 and 12 land at
        // yw and yw+11.
        val rendered = renderBackground(mouseX, mouseY, getWidth(), getHeight(), screenWidth, screenHeight, color1, color2, color3)
        var yOffset = 0

        for (item in items) {
            item.render(rendered.first, rendered.second + yOffset, color2)
            yOffset += item.height + 2
        }
    }

    companion object {
        @Suppress("KDocMissingDocumentation", "DANGEROUS_BACKGROUND_THREAD_ACCESS")
        fun renderBackground(
            mouseX: Int,
            mouseY: Int,
            width: Int,
            height: Int,
            screenWidth: Int,
            screenHeight: Int,
            color1: Int,
            color2: Int,
            color3: Int
        ): Pair<Int, Int> {
            GlStateManager.disableRescaleNormal()
            GlStateManager.disableLighting()
            GlStateManager.disableDepthTest()
            RenderHelper.func_74518_a()
            // Starts 12 right of and 12 above the cursor, then clamps to the screen: mouseX 100,
            // width 80, screenWidth 160 gives xw 112, which reaches 192, so xw becomes 80; mouseY
            // 50, height 30, screenHeight 60 gives yw 38, and 38+30+6 > 60, so yw becomes 18.
            var xw = mouseX + 12
            var yw = mouseY - 12
            if (xw + width > screenWidth) {
                xw = screenWidth - width
            }

            if (yw + height + 6 > screenHeight) {
                yw = screenHeight - height - 12
            }

            // color1 fills the body plus one-pixel strips above, below, left and right, which
            // leaves each outer corner pixel unpainted.
            fillGradient(xw - 3, yw - 4, xw + width + 3, yw - 3, color1, color1)
            fillGradient(xw - 3, yw + height + 3, xw + width + 3, yw + height + 4, color1, color1)
            fillGradient(xw - 3, yw - 3, xw + width + 3, yw + height + 3, color1, color1)
            fillGradient(xw - 4, yw - 3, xw - 3, yw + height + 3, color1, color1)
            fillGradient(xw + width + 3, yw - 3, xw + width + 4, yw + height + 3, color1, color1)
            // A one-pixel inner frame: the sides shade from color2 at the top to color3 at the
            // bottom, matching a solid color2 top line and a solid color3 bottom line.
            fillGradient(xw - 3, yw - 3 + 1, xw - 3 + 1, yw + height + 3 - 1, color2, color3)
            fillGradient(xw + width + 2, yw - 3 + 1, xw + width + 3, yw + height + 3 - 1, color2, color3)
            fillGradient(xw - 3, yw - 3, xw + width + 3, yw - 3 + 1, color2, color2)
            fillGradient(xw - 3, yw + height + 2, xw + width + 3, yw + height + 3, color3, color3)
            return xw to yw
        }

        @Suppress("KDocMissingDocumentation", "DANGEROUS_BACKGROUND_THREAD_ACCESS")
        private fun fillGradient(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            rgb1: Int,
            rgb2: Int,
            alpha1: Int = 255,
            alpha2: Int = 255
        ) {
            // Switches to untextured, alpha-blended drawing; the last four calls reverse these
            // toggles.
            GlStateManager.disableTexture()
            GlStateManager.enableBlend()
            GlStateManager.disableAlphaTest()
            GlStateManager.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
            )
            GlStateManager.shadeModel(7425)
            val tessellator = Tessellator.func_178181_a()
            val builder = tessellator.func_178180_c()
            builder.func_181668_a(7, DefaultVertexFormats.field_181706_f)
            var red = (rgb1 and 16711680) shr 16
            var green = (rgb1 and 65280) shr 8
            var blue = rgb1 and 255
            var alpha = alpha1
            // Vertices go right-top, left-top, left-bottom, right-bottom; the top pair takes rgb1
            // and alpha1 and the bottom pair rgb2 and alpha2, so colour blends vertically. Each
            // 0–255 channel is divided by 255 into the 0–1 range.
            builder.func_181662_b(right.toDouble(), top.toDouble(), 0.0).func_181666_a(
                red.toFloat() / 255.0f,
                green.toFloat() / 255.0f,
                blue.toFloat() / 255.0f,
                alpha.toFloat() / 255.0f
            ).func_181675_d()
            builder.func_181662_b(left.toDouble(), top.toDouble(), 0.0).func_181666_a(
                red.toFloat() / 255.0f,
                green.toFloat() / 255.0f,
                blue.toFloat() / 255.0f,
                alpha.toFloat() / 255.0f
            ).func_181675_d()
            red = (rgb2 and 16711680) shr 16
            green = (rgb2 and 65280) shr 8
            blue = rgb2 and 255
            alpha = alpha2
            builder.func_181662_b(left.toDouble(), bottom.toDouble(), 0.0).func_181666_a(
                red.toFloat() / 255.0f,
                green.toFloat() / 255.0f,
                blue.toFloat() / 255.0f,
                alpha.toFloat() / 255.0f
            ).func_181675_d()
            builder.func_181662_b(right.toDouble(), bottom.toDouble(), 0.0).func_181666_a(
                red.toFloat() / 255.0f,
                green.toFloat() / 255.0f,
                blue.toFloat() / 255.0f,
                alpha.toFloat() / 255.0f
            ).func_181675_d()
            tessellator.func_78381_a()
            GlStateManager.shadeModel(7424)
            GlStateManager.disableBlend()
            GlStateManager.enableAlphaTest()
            GlStateManager.enableTexture()
        }
    }
}
