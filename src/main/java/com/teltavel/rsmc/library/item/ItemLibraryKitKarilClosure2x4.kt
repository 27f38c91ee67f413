/*
 * Fills the caller's map with five fixed bonuses: a magic accuracy penalty, ranged accuracy 17,
 * and positive defence against melee, magic and ranged.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Keys not named below keep whatever value the map already held.
 */
object ItemLibraryKitKarilClosure2x4 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -10
        map[EquipmentStats.accuracyRanged] = 17
        map[EquipmentStats.defenceMelee] = 25
        map[EquipmentStats.defenceMagic] = 35
        map[EquipmentStats.defenceRanged] = 33
    }
}
