/*
 * Writes five fixed armour bonuses into the given map, overwriting those keys only and leaving
 * every other stat the caller already set.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * The values match DharokBodyBonuses exactly, but the two objects are kept separate.
 */
object GuthanBodyBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -30
        map[EquipmentStats.accuracyRanged] = -10
        map[EquipmentStats.defenceMelee] = 116
        map[EquipmentStats.defenceRanged] = 132
        map[EquipmentStats.defenceMagic] = -6
    }
}
