/*
 * Elemental staves need Magic at the level stored on the stack. Their bonuses come from
 * StaffEquipmentDetails' level formula, so an elemental staff of level L gets the same stats as a
 * staff whose wood level is L.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.item.ItemStack

object ElementalStaffEquipmentDetails : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        return SkillRequirements().require(Skills.MAGIC, ItemElementalStaff.getLevel(stack))
    }

    override fun get(stat: EquipmentStat, stack: ItemStack): Int {
        val level = ItemElementalStaff.getLevel(stack)

        return StaffEquipmentDetails.get(stat, level)
    }
}
