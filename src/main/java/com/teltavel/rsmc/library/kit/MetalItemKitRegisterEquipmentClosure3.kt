/*
 * Stores one ranged accuracy bonus that is linear in tier; tier 1.0 computes 31.988, which toInt
 * truncates to 31 rather than rounding to 32.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure3(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyRanged] = (10.485 * tier + 21.503).toInt()
    }
}
