/*
 * Sets only ranged accuracy to 84 in the given map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Every other stat keeps the value the caller provided.
 */
object ItemLibraryKitKarilClosure2x1 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyRanged] = 84
    }
}
