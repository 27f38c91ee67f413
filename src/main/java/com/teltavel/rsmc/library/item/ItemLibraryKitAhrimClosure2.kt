package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitAhrimClosure2 : (BarrowsItemKit) -> Unit {
    override fun invoke(kit: BarrowsItemKit) {
        kit.weapon.weapon(Skills.MAGIC, 70, 72L, true) {
            it[EquipmentStats.accuracyMelee] = 65
            it[EquipmentStats.accuracyMagic] = 15
            it[EquipmentStats.defenceMelee] = 5
            it[EquipmentStats.defenceMagic] = 15
            it[EquipmentStats.powerMelee] = 68
            it[EquipmentStats.powerMagic] = 70
        }
        kit.head.equipment(Skills.DEFENCE to 70, Skills.MAGIC to 70) {
            it[EquipmentStats.accuracyMagic] = 6
            it[EquipmentStats.accuracyRanged] = -2
            it[EquipmentStats.defenceMelee] = 15
            it[EquipmentStats.defenceMagic] = 6
        }
        kit.body.equipment(Skills.DEFENCE to 70, Skills.MAGIC to 70) {
            it[EquipmentStats.accuracyMagic] = 30
            it[EquipmentStats.accuracyRanged] = -10
            it[EquipmentStats.defenceMelee] = 52
            it[EquipmentStats.defenceMagic] = 30
        }
        kit.legs.equipment(Skills.DEFENCE to 70, Skills.MAGIC to 70) {
            it[EquipmentStats.accuracyMagic] = 22
            it[EquipmentStats.accuracyRanged] = -7
            it[EquipmentStats.defenceMelee] = 33
            it[EquipmentStats.defenceMagic] = 22
        }
    }
}
