/*
 * Writes ranged accuracy and ranged power, each linear in tier and truncated toward zero; tier 2.0
 * gives accuracy 8 from 8.69 and power 7 from 7.90.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure4(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyRanged] = (2.5012 * tier + 3.6851).toInt()
        map[EquipmentStats.powerRanged] = (2.9365 * tier + 2.0317).toInt()
    }
}
