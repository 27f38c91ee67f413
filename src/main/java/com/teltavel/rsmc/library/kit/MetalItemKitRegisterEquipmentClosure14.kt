/*
 * Sets melee accuracy and power from tier plus a fixed ranged defence of -1; tier 1.0 gives 14.23
 * and 22.42, which truncate to accuracy 14 and power 22.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure14(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (9.9065 * tier + 4.319).toInt()
        map[EquipmentStats.powerMelee] = (12.287 * tier + 10.129).toInt()
        map[EquipmentStats.defenceRanged] = -1
    }
}
