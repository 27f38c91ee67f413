/*
 * A plain stat whose display name is the translation key "equipment." plus its name, e.g.
 * equipment.power.magic.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class NonSkillEquipmentBonus(override val name: String, override val statIndex: Int) : EquipmentStat {
    override val displayName: ITextComponent = TranslationTextComponent("equipment.${name}")
}
