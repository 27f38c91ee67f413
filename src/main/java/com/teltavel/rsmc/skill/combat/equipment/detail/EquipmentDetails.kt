package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.item.ItemStack

/**
 * Values are read per stack, so one item type can vary with its stack data.
 */
interface EquipmentDetails {

    /**
     * Get the skill requirements needed to use the item.
     */
    fun getEquipRequirements(stack: ItemStack): SkillRequirements

    /**
     * Get the value of the stat.
     */
    operator fun get(stat: EquipmentStat, stack: ItemStack): Int
}
