/*
 * Skill guide screen for one skill, with a category list on the left and a guide list on the right
 * over a 256x240 textured panel centred in the window. The guide list gets a lambda rather than a
 * fixed list, so the guides it receives follow whichever category is selected when it calls the
 * lambda. Scroll and click events go to the category list first, then the guide list, and only
 * after that to the default handling. Closing returns to the skills screen this one was opened
 * from.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

 class ScreenSkillGuide(private val skillsScreen: ScreenSkills, val skill: Skill, title: ITextComponent
): Screen(title) {
    private val skillGuide: SkillGuide
    private val categoryList: GuiSkillGuideCategoryList
    private val guideList: GuiSkillGuideGuideList

    init {
        this.skillGuide = skill.skillBase.skillGuide
        categoryList = GuiSkillGuideCategoryList(8, 12, skillGuide.categories)
        guideList = GuiSkillGuideGuideList(this,
            78, 12) { skillGuide.getGuides(categoryList.currentElement) }
    }


    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // Centres the panel: a 400-pixel-wide window gives xEdge = (400 - 256) / 2 = 72.
        val xEdge = (this.width - xSize) / 2
        val yEdge = (this.height - ySize) / 2
        if (categoryList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) {
            return true
        }
        if (guideList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) {
            return true
        }
        return false
    }

    override fun onClose() {
        // Reopens the skills screen passed in, instead of the default close behaviour.
        Minecraft.func_71410_x().func_147108_a(skillsScreen)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // A list that handles the click stops it here, so the category list takes precedence over
        // the guide list.
        if (categoryList.mouseClicked(button)) {
            return true
        }
        if (guideList.mouseClicked(button)) {
            return true
        }
        return super.mouseClicked(mouseX, mouseY, button)
    }


    override fun isPauseScreen(): Boolean {
        return false
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val xEdge = (this.width - xSize) / 2
        val yEdge = (this.height - ySize) / 2
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        this.getMinecraft().field_71446_o.func_110577_a(GUIDE_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        val xCenter = this.width / 2
        // Built from the skill's display name plus fixed English text, so the title passed to the
        // constructor is not what gets shown.
        val title = "${skill.skillBase.displayName.func_150254_d()} Skill Guide"
        drawTextNoShadow(title, xCenter, yEdge + 3, 0)
        drawTextNoShadow(
            "Hold SHIFT for tooltips, CTRL to scroll faster",
            xCenter, yEdge + 229, 0
        )
        categoryList.drawScreen(xEdge, yEdge, mouseX, mouseY, this.width, this.height)
        guideList.drawScreen(xEdge, yEdge, mouseX, mouseY, this.width, this.height)
    }

    private fun drawTextNoShadow(text: String, xPos: Int, yPos: Int, color: Int) {
        // Shifts left by half the text width so that xPos becomes the centre: 100 pixels of text
        // at xPos 200 starts at 150.
        val centerX = xPos - font.func_78256_a(text) / 2
        font.func_211126_b(text, centerX.toFloat(), yPos.toFloat(), color)
    }

    companion object {
        private val GUIDE_BACKGROUND =
            ResourceLocation("rsmc", "textures/gui/skill_guide.png")
        private const val xSize: Int = 256
        private const val ySize: Int = 240
    }
}
