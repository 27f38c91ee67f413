/*
 * Draws one guide row: the item icon, the required level right-aligned in green or red depending
 * on whether the screen's skill reaches it, and a title shrunk to fit 120 pixels. The tooltip
 * joins the description and the extra lines. A subclass changes the row's title by overriding
 * title.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/**
 * A guide row showing an item, the level it needs and the item's name; the tooltip is the description and any extra lines.
 */
open class ItemGuide(
    override val level: Int,
    protected val stack: ItemStack,
    override val notification: ITextComponent?,
    description: ITextComponent,
    vararg extra: ITextComponent
) : Guide {

    /**
     * Open so that a subclass can show another title; by default it is derived from the stack.
     */
    protected open val title: ITextComponent
        get() = stack.func_200301_q()

    /**
     * Built once at construction, with the description first and then the extras in their given
     * order.
     */
    override val tooltip = Tooltip(listOf(description, *extra).map { TooltipTextComponent(it) })

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        // The item is drawn one pixel in from the row's corner.
        val xRender = x + 1
        val yRender = y + 1
        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val itemRenderer = Minecraft.func_71410_x().func_175599_af()
        RenderHelper.func_74520_c()
        val font = stack.func_77973_b().getFontRenderer(stack) ?: fontRenderer
        itemRenderer.func_180450_b(stack, xRender, yRender)
        if (stack.func_190916_E() > 1) {
            itemRenderer.func_180453_a(font, stack, xRender, yRender, stack.func_190916_E().toString())
        }
        // Negative levels are shown and compared as 0.
        val level = level.coerceAtLeast(0)

        val playerHasLevel = screen.skill.effectiveLevel >= level

        val levelString = "${level}"
        val levelWidth = fontRenderer.func_78256_a(levelString)
        // The level text ends at x + 38, so a 12-pixel-wide string starts at x + 26.
        fontRenderer.func_211126_b(levelString, (x + 38) - levelWidth.toFloat(), y.toFloat() + 5, if (playerHasLevel) {
            Colors.COLOR_DARK_GREEN
        } else {
            Colors.COLOR_DARK_RED
        })

        val titleText = title.func_150254_d()
        // The title starts at x + 42 and is scaled down when it is wider than 120 pixels.
        RenderUtils.drawScaledFitText(titleText, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
