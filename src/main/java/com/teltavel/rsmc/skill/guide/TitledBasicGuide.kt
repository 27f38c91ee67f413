/*
 * Draws one skill guide entry, with the skill's icon at the left and a translated title scaled to
 * fit 120 pixels beside it. Its tooltip comes from a single translation key. Level and
 * notification can't be set from outside and keep their defaults here.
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

class TitledBasicGuide(private val title: String, private val skill: SkillBase, translationKey: String): Guide {
    override var level = 0
        private set
    override var notification: ITextComponent? = null
        private set
    override val tooltip = Tooltip(listOf(TooltipTextComponent(TranslationTextComponent(translationKey))))

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        // Texture and a white, fully opaque colour are set first, so colour state left by earlier
        // drawing does not tint the skill icon.
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        skill.render(x + 2, y + 1)

        val title = TranslationTextComponent(this.title).func_150254_d()
        RenderUtils.drawScaledFitText(title, 1F, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
