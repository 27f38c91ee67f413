/*
 * Writes ranged accuracy and power from two separate linear formulas of tier; tier 1.0 computes
 * 8.87 and 7.69, which are stored as 8 and 7.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure5(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyRanged] = (4.072 * tier + 4.8006).toInt()
        map[EquipmentStats.powerRanged] = (4.4759 * tier + 3.2126).toInt()
    }
}
