/*
 * Introduces a skill in its guide with the skill's own icon and name and a single translated
 * tooltip line. Unlike entries that show a level number, it draws none, and its level is fixed at
 * 0.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class SkillOverviewGuide(private val skillBase: SkillBase, private val translationKey: String) : Guide {

    override val level: Int
        get() = 0

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        // Hands icon drawing to the skill, offset by one pixel.
        skillBase.render(x + 1, y + 1)

        val skillName = skillBase.displayName.func_150254_d()
        RenderUtils.drawScaledFitText(skillName, 1f, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }

    /**
     * Starts as null and can be reassigned only inside this class.
     */
    override var notification: ITextComponent? = null
        private set

    override val tooltip: Tooltip = Tooltip(listOf(TooltipTextComponent(TranslationTextComponent(translationKey))))

}
