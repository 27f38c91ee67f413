/*
 * Writes melee accuracy and power from tier plus fixed entries of -4 magic accuracy and -1 ranged
 * defence; tier 1.0 computes 19.17 and 24.32, stored as accuracy 19 and power 24.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure16(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (12.169 * tier + 7).toInt()
        map[EquipmentStats.powerMelee] = (13.426 * tier + 10.891).toInt()
        map[EquipmentStats.accuracyMagic] = -4
        map[EquipmentStats.defenceRanged] = -1
    }
}
