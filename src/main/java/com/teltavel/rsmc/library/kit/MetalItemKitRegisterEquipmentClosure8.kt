/*
 * Shares its melee accuracy formula and fixed melee defence with
 * MetalItemKitRegisterEquipmentClosure7, but here melee power barely rises with tier: it is 5 at
 * both tier 1.0 and tier 2.0.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure8(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (5.1752 * tier + 2.0114).toInt()
        map[EquipmentStats.powerMelee] = (0.588 * tier + 4.6738).toInt()
        map[EquipmentStats.defenceMelee] = 1
    }
}
