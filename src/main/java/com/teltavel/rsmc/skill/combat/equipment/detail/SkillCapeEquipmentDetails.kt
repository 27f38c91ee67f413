/*
 * Skill capes need level 100 in their own skill and give +9 to each of the three defence stats. A
 * trimmed cape also gives +4 Prayer, which is read from the stack on each call. Every other stat
 * is 0.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.item.ItemStack

class SkillCapeEquipmentDetails(
    skill: SkillBase
) : EquipmentDetails {
    private val requirements = SkillRequirements(skill to 100)
    private val stats = mapOf(
        EquipmentStats.defenceMelee to 9,
        EquipmentStats.defenceMagic to 9,
        EquipmentStats.defenceRanged to 9,
    )


    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        return requirements
    }

    override fun get(stat: EquipmentStat, stack: ItemStack): Int {
        // Skill objects can be asked for as stats here; Prayer is checked by identity before the
        // map lookup.
        if (stat === Skills.PRAYER) {
            val nbt = stack.func_77978_p()

            // The bonus depends only on whether the tag has a trimColor key, not on its value.
            if (nbt != null && nbt.func_74764_b("trimColor")) {
                return 4
            }
        }

        return stats[stat] ?: 0
    }
}
