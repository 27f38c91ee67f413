/*
 * Sets defensive bonuses in a caller's stat map, 8 against melee and ranged and 2 against magic,
 * and leaves other entries as they were.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ItemLibraryItemAntidragonShieldClosure1x1 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.defenceMelee] = 8
        map[EquipmentStats.defenceMagic] = 2
        map[EquipmentStats.defenceRanged] = 8
    }
}
