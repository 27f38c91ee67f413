/*
 * Staffs need Magic at their wood's level, and a staff without wood has no requirements. Magic
 * accuracy and magic power grow with that level through the shared level formula, which the
 * elemental staff also uses.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.item.ItemStack
import kotlin.math.floor

object StaffEquipmentDetails : EquipmentDetails {

    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        return ItemStaff.getWood(stack)?.let {
            SkillRequirements().require(Skills.MAGIC, it.level)
        } ?: SkillRequirements()
    }

    override fun get(stat: EquipmentStat, stack: ItemStack): Int {
        // With no wood the level is 0, so the staff still gives 5 accuracy and 5 power.
        val level = ItemStaff.getWood(stack)?.level ?: 0

        return get(stat, level)
    }

    operator fun get(stat: EquipmentStat, level: Int): Int {
        // For example, level 45 gives tier 4.5, so accuracy is floor(67.5)+5 = 72 and power is
        // floor(45)+5 = 50.
        val tier = level / 10.0

        return when (stat) {
            EquipmentStats.accuracyMagic -> floor(tier * 15.0).toInt() + 5
            EquipmentStats.powerMagic -> floor(tier * 10.0).toInt() + 5
            else -> 0
        }
    }
}
