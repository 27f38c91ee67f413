/*
 * Writes five fixed armour bonuses into the given map, replacing any earlier values for those keys
 * and keeping every other key the caller set.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Magic defence is the only defence value set below zero here.
 */
object DharokLegsBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -21
        map[EquipmentStats.accuracyRanged] = -11
        map[EquipmentStats.defenceMelee] = 83
        map[EquipmentStats.defenceRanged] = 92
        map[EquipmentStats.defenceMagic] = -4
    }
}
