/*
 * Jewelry has no skill requirements and takes every stat from the charm on the stack. A stack
 * without a charm gives 0 for all stats.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.item.ItemStack

object JewelryEquipmentDetails : EquipmentDetails {
    private val requirements = SkillRequirements()

    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        return requirements
    }

    override fun get(stat: EquipmentStat, stack: ItemStack): Int {
        val charm: Charm? = stack.getCharm()

        if (charm != null) {
            val base = charm.getStatBonus(stat)

            // Zero and negative bonuses are returned as they are, so charm power never deepens a
            // penalty.
            if (base <= 0) return base

            // Positive bonuses scale with charm power and the fraction is cut off, e.g. base 10 at
            // power 0.75 gives 7.
            return (charm.getPower(stack) * base).toInt()
        }

        return 0
    }
}
