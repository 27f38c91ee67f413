/*
 * Fills the caller's map with weapon bonuses: high melee accuracy and power, with small magic
 * accuracy and ranged defence penalties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * ItemLibraryKitDharokClosure2 passes this object straight to StaticEquipmentDetails as the bonus
 * function.
 */
object DharokWeaponBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = 97
        map[EquipmentStats.accuracyMagic] = -4
        map[EquipmentStats.defenceRanged] = -1
        map[EquipmentStats.powerMelee] = 105
    }
}
