/*
 * Writes melee accuracy and power from tier, with melee defence fixed at 1; values truncate rather
 * than round, so tier 1.0 gives 16 and 14, not 17 and 15.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure12(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (9.3203 * tier + 7.2854).toInt()
        map[EquipmentStats.powerMelee] = (9.4554 * tier + 5.505).toInt()
        map[EquipmentStats.defenceMelee] = 1
    }
}
