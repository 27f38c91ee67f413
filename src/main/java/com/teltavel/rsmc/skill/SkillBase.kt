package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.api.AbstractSkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * A skill's definition: its name, colours, place in the skills screen, guide book and level-change hook.
 * Each entity's progress in it is a [Skill].
 */
class SkillBase(
    override val name: String,
    val colors: Pair<Int, Int>,
    val coordinates: Pair<Int, Int>,
    override val statIndex: Int,
    val onLevelChange: (Int, Int, LivingEntity) -> Unit
) : AbstractSkillBase<Skill>, EquipmentStat {
    /**
     * The key is "skill." plus the name, so renaming a skill needs new translations.
     */
    override val displayName: ITextComponent = TranslationTextComponent("skill.$name")

    val skillGuide = SkillGuide()

    /**
     * Icon path follows the name: skill "prayer" reads textures/gui/skill/prayer.png.
     */
    val skillIcon = ResourceLocation("rsmc", "textures/gui/skill/$name.png")

    override fun newSkill() = Skill(this)

    fun render(x: Int, y: Int) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(skillIcon)
        // Draws the whole texture from 0,0, taking it as 16 by 16.
        AbstractGui.blit(x, y, 0f, 0f, 16, 16, 16, 16)
    }
}
