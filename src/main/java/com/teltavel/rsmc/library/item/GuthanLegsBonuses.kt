/*
 * Writes five fixed armour bonuses into the given map, replacing those keys and keeping every
 * other entry the caller already put there.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * ItemLibraryKitGuthanClosure2 applies this to the kit's legs.
 */
object GuthanLegsBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -14
        map[EquipmentStats.accuracyRanged] = -11
        map[EquipmentStats.defenceMelee] = 73
        map[EquipmentStats.defenceRanged] = 82
        map[EquipmentStats.defenceMagic] = -4
    }
}
