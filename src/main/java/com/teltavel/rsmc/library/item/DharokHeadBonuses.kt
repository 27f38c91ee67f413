/*
 * Puts five fixed armour bonuses into the caller's stat map: penalties to magic and ranged
 * accuracy and magic defence, with positive melee and ranged defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Each call assigns the same constants, so calling it twice on one map gives the same result.
 */
object DharokHeadBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -3
        map[EquipmentStats.accuracyRanged] = -1
        map[EquipmentStats.defenceMelee] = 46
        map[EquipmentStats.defenceRanged] = 51
        map[EquipmentStats.defenceMagic] = -1
    }
}
