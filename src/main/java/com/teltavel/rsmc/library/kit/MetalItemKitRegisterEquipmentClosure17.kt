/*
 * Melee accuracy and melee defence share one formula, so they are always equal, while melee power
 * grows far more slowly. Tier 1.0 gives 6, 6 and 1, beside fixed negative magic and ranged
 * accuracy and defence entries.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure17(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (3.4921 * tier + 3.254).toInt()
        map[EquipmentStats.defenceMelee] = (3.4921 * tier + 3.254).toInt()
        map[EquipmentStats.powerMelee] = (1.0349 * tier + 0.4776).toInt()
        map[EquipmentStats.accuracyMagic] = -3
        map[EquipmentStats.accuracyRanged] = -2
        map[EquipmentStats.defenceMagic] = -3
        map[EquipmentStats.defenceRanged] = -2
    }
}
