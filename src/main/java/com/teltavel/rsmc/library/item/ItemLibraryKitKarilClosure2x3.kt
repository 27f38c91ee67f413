/*
 * Writes five fixed bonuses into the given map: a magic accuracy penalty, ranged accuracy 30, and
 * positive melee, magic and ranged defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Magic defence, at 65, is the largest value set here.
 */
object ItemLibraryKitKarilClosure2x3 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -15
        map[EquipmentStats.accuracyRanged] = 30
        map[EquipmentStats.defenceMelee] = 47
        map[EquipmentStats.defenceMagic] = 65
        map[EquipmentStats.defenceRanged] = 57
    }
}
