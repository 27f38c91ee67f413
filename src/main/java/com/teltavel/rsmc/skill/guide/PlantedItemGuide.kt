/*
 * Builds one farming guide entry: a seed drawn as an item icon, the level it needs and its name,
 * plus a tooltip that pairs translated environment text with the patch's layout grid. The init
 * block assembles the tooltip once from the constructor's plot and description key. The
 * notification is rebuilt from the seed's name on every read. Rendering compares the entry's level
 * with the screen skill's effective level to choose the number's colour.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent

class PlantedItemGuide(
        override val level: Int,
        private val seed: ItemStack,
        plot: FarmingPatch,
        descriptionKey: String): Guide {

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        val xRender = x + 1
        val yRender = y + 1
        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val itemRenderer = Minecraft.func_71410_x().func_175599_af()
        RenderHelper.func_74520_c()
        // Uses the seed item's own font renderer when it returns one, and falls back to the
        // client's shared one on null.
        val font = seed.func_77973_b().getFontRenderer(seed) ?: fontRenderer
        itemRenderer.func_180450_b(seed, xRender, yRender)
        // The quantity text is drawn only for stacks above one, so a single seed shows a bare
        // icon.
        if (seed.func_190916_E() > 1) {
            itemRenderer.func_180453_a(font, seed, xRender, yRender, seed.func_190916_E().toString())
        }
        // Shadows the property so that a negative level is shown and compared as 0.
        val level = level.coerceAtLeast(0)

        val playerHasLevel = screen.skill.effectiveLevel >= level

        val levelString = "${level}"
        // The width right-aligns the number to x + 38: a 6-pixel-wide "5" starts at x + 32.
        val levelWidth = fontRenderer.func_78256_a(levelString)
        fontRenderer.func_211126_b(levelString, (x + 38) - levelWidth.toFloat(), y.toFloat() + 5, if (playerHasLevel) {
            Colors.COLOR_DARK_GREEN
        } else {
            Colors.COLOR_DARK_RED
        })

        val seedName = seed.func_200301_q().func_150254_d()
        RenderUtils.drawScaledFitText(seedName, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }

    override val notification: ITextComponent?
        get() = TranslationTextComponent("guide.farming.notification", seed.func_200301_q())

    override val tooltip: Tooltip

    init {
        val description = TranslationTextComponent("guide.farming.environment.$descriptionKey").func_150254_d()
        // Each '_' in the translated description starts a new tooltip line
        val items = description.split("_").map { TooltipTextComponent(StringTextComponent(it)) }
        val list = listOf<TooltipItem>(*items.toTypedArray(), TooltipItemStacks(plot.layout, plot.width, plot.height))
        tooltip = Tooltip(list)
    }

}
