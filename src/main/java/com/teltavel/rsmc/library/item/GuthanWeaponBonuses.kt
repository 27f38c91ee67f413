/*
 * Writes melee accuracy, melee power and a small melee defence into the given map and leaves every
 * other stat unchanged.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * ItemLibraryKitGuthanClosure2 calls this from inside its weapon lambda.
 */
object GuthanWeaponBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = 75
        map[EquipmentStats.defenceMelee] = 7
        map[EquipmentStats.powerMelee] = 75
    }
}
