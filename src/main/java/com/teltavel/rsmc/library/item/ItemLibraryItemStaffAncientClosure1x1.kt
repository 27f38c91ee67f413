/*
 * Writes the ancient staff's melee and magic bonuses into a caller's stat map, along with a
 * negative prayer entry.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ItemLibraryItemStaffAncientClosure1x1 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = 40
        map[EquipmentStats.accuracyMagic] = 15
        map[EquipmentStats.defenceMelee] = 3
        map[EquipmentStats.defenceMagic] = 15
        map[EquipmentStats.powerMelee] = 50
        // Skills.PRAYER goes in as a key of this EquipmentStat map, and its value of -1 is below
        // zero.
        map[Skills.PRAYER] = -1
    }
}
