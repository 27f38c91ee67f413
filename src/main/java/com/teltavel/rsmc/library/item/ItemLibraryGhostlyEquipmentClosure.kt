/*
 * Writes one value, fixed at construction, into the magic accuracy and magic defence entries of a
 * caller's stat map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class ItemLibraryGhostlyEquipmentClosure(
    private val value: Int
) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        // Plain assignment replaces any earlier value for the stat.
        map[EquipmentStats.accuracyMagic] = value
        map[EquipmentStats.defenceMagic] = value
    }
}
