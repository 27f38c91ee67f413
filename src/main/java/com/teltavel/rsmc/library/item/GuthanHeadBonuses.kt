/*
 * Sets five armour bonuses in the caller's map: penalties to magic and ranged accuracy and magic
 * defence, with positive melee and ranged defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Each call assigns constants, so the result does not depend on earlier calls.
 */
object GuthanHeadBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMagic] = -6
        map[EquipmentStats.accuracyRanged] = -2
        map[EquipmentStats.defenceMelee] = 56
        map[EquipmentStats.defenceRanged] = 62
        map[EquipmentStats.defenceMagic] = -1
    }
}
