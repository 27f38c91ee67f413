package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.item.ItemStack

/**
 * Equipment with fixed requirements and stat values that do not
 * depend on the item stack.
 */
class StaticEquipmentDetails(
    private val requirements: SkillRequirements,
    setup: MutableMap<EquipmentStat, Int>.() -> Unit
) : EquipmentDetails {
    /**
     * Setup runs once here; unset stats read as 0, and the same requirements serve every stack.
     */
    private val stats = HashMap<EquipmentStat, Int>().apply(setup)

    override fun get(stat: EquipmentStat, stack: ItemStack): Int {
        return stats[stat] ?: 0
    }

    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        return requirements
    }
}
