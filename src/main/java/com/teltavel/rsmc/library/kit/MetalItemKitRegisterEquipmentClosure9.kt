/*
 * Writes melee accuracy and power from tier plus fixed magic accuracy and magic defence bonuses of
 * 1 each; tier 1.0 gives 4 and 7, and tier 0 gives 0 and 1.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure9(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (4.5395 * tier + 0.2055).toInt()
        map[EquipmentStats.powerMelee] = (5.7434 * tier + 1.7075).toInt()
        map[EquipmentStats.accuracyMagic] = 1
        map[EquipmentStats.defenceMagic] = 1
    }
}
