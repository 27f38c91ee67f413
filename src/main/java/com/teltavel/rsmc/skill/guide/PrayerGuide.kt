/*
 * Shows one prayer as a guide entry: its icon, the Prayer level it requires and its name, with the
 * prayer's description lines as the tooltip. The level is read from the prayer's requirements each
 * time it is accessed, and it defaults to 0 when there is no Prayer requirement. Render colours
 * the level green or red against the screen skill's effective level.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class PrayerGuide(private val prayer: Prayer): Guide {

    override val level: Int
        get() = prayer.requirements.getRequirement(Skills.PRAYER)?.level ?: 0

    override val tooltip: Tooltip
        get() {
            // Rebuilt on every access, with one plain-text tooltip line per description string.
            val list = prayer.getDescription().map {
                TooltipTextComponent(StringTextComponent(it))
            }
            return Tooltip(list)
        }

    @OnlyIn(Dist.CLIENT)
    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(prayer.prayerIcon)
        // The icon texture is bound first so that this blit samples it, drawing all 16-by-16 of
        // its pixels.
        AbstractGui.blit(x + 2, y + 1, 0f, 0f, 16, 16, 16, 16)
        val level = level.coerceAtLeast(0)

        // Uses >=, so a player exactly at the required level sees green.
        val playerHasLevel = screen.skill.effectiveLevel >= level

        val levelString = "${level}"
        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val levelWidth = fontRenderer.func_78256_a(levelString)
        fontRenderer.func_211126_b(levelString, (x + 38) - levelWidth.toFloat(), y.toFloat() + 5, if (playerHasLevel) {
            Colors.COLOR_DARK_GREEN
        } else {
            Colors.COLOR_DARK_RED
        })

        val prayerName = prayer.displayName.func_150254_d()
        RenderUtils.drawScaledFitText(prayerName, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }

    /**
     * Built once at construction from the prayer's display name.
     */
    override val notification: TranslationTextComponent =
        TranslationTextComponent("guide.prayer.notification", prayer.displayName)
}
