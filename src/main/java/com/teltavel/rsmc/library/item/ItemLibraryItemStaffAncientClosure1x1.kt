package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ItemLibraryItemStaffAncientClosure1x1 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        it[EquipmentStats.accuracyMelee] = 40
        it[EquipmentStats.accuracyMagic] = 15
        it[EquipmentStats.defenceMelee] = 3
        it[EquipmentStats.defenceMagic] = 15
        it[EquipmentStats.powerMelee] = 50
        it[Skills.PRAYER] = -1
    }
}
