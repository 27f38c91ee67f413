/*
 * Sets melee accuracy and power from tier plus a fixed melee defence of 4, overwriting any earlier
 * entries for these keys; tier 1.0 gives 11.15 and 14.95, stored as 11 and 14.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure11(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (8.9282 * tier + 2.224).toInt()
        map[EquipmentStats.powerMelee] = (9.5788 * tier + 5.374).toInt()
        map[EquipmentStats.defenceMelee] = 4
    }
}
