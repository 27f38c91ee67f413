/*
 * Sets melee accuracy and power from tier, with melee defence fixed at 1; each key is distinct, so
 * the write order does not change the result. Tier 1.0 gives 7 and 10.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure7(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (5.1752 * tier + 2.0114).toInt()
        map[EquipmentStats.defenceMelee] = 1
        map[EquipmentStats.powerMelee] = (5.8463 * tier + 4.8689).toInt()
    }
}
