/*
 * Stores one ranged power bonus that is linear in tier into the caller's map; tier 1.0 computes
 * 16.4394, which toInt truncates to 16.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.powerRanged] = (8.247 * tier + 8.1924).toInt()
    }
}
