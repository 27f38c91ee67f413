/*
 * Writes five fixed bonuses into the caller's map: a small magic accuracy penalty and positive
 * ranged accuracy and defence across all three styles.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Only these five keys are overwritten; other entries stay untouched.
 */
object ItemLibraryKitKarilClosure2x2 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -1
        map[EquipmentStats.accuracyRanged] = 7
        map[EquipmentStats.defenceMelee] = 9
        map[EquipmentStats.defenceMagic] = 6
        map[EquipmentStats.defenceRanged] = 10
    }
}
