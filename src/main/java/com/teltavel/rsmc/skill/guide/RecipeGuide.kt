/*
 * Shows a crafted output as a guide entry: the output item with its quantity, the required level
 * and the output's name. The recipe and type key are read only at construction. They build a fixed
 * tooltip: a translated heading followed by the recipe's input grid, sized by its width and
 * height. The notification names the output and uses the caller's translation key when one is
 * given, otherwise the generic recipe key.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class RecipeGuide(
    recipe: RSMCRecipe,
    type: String,
    override val level: Int,
    private val output: ItemStack,
    private val notificationKey: String? = null
) : Guide {

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        val xRender = x + 1
        val yRender = y + 1
        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val itemRenderer = Minecraft.func_71410_x().func_175599_af()
        RenderHelper.func_74520_c()
        val font = output.func_77973_b().getFontRenderer(output) ?: fontRenderer
        itemRenderer.func_180450_b(output, xRender, yRender)
        // Quantity text appears only for outputs above one, such as a recipe that yields 4.
        if (output.func_190916_E() > 1) {
            itemRenderer.func_180453_a(font, output, xRender, yRender, output.func_190916_E().toString())
        }
        // A negative level is displayed and checked as 0, so every player meets it.
        val level = level.coerceAtLeast(0)

        val playerHasLevel = screen.skill.effectiveLevel >= level

        val levelString = "${level}"
        val levelWidth = fontRenderer.func_78256_a(levelString)
        // The level text ends at x + 38, so the name can start at x + 42.
        fontRenderer.func_211126_b(levelString, (x + 38) - levelWidth.toFloat(), y.toFloat() + 5, if (playerHasLevel) {
            Colors.COLOR_DARK_GREEN
        } else {
            Colors.COLOR_DARK_RED
        })

        val outputName = output.func_200301_q().func_150254_d()
        RenderUtils.drawScaledFitText(outputName, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }

    override val notification: ITextComponent?
        get() = TranslationTextComponent(notificationKey ?: "guide.recipe.notification", output.func_200301_q())

    override val tooltip = Tooltip(
        listOf(
            TooltipTextComponent(TranslationTextComponent(type)),
            TooltipItemStacks(
                recipe.input,
                recipe.width,
                recipe.height
            ),
        )
    )

}
