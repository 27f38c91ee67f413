/*
 * Writes ranged accuracy and power from two separate linear formulas of tier; tier 1.0 computes
 * 14.61 and 13.09, which are stored as 14 and 13.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure6(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyRanged] = (7.8705 * tier + 6.7405).toInt()
        map[EquipmentStats.powerRanged] = (7.0791 * tier + 6.0067).toInt()
    }
}
