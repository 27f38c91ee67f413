package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitVeracClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(it: BarrowsItemKit) {
        it.weapon.weapon(Skills.ATTACK, 70, 60,
            requireBoth = true, customStats = {
                it.put(EquipmentStats.accuracyMelee, 82)
                it.put(EquipmentStats.powerMelee, 72)
                it.put(Skills.PRAYER, 6)
            })
        equipment(it.head, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -6)
                it.put(EquipmentStats.accuracyRanged, -2)
                it.put(EquipmentStats.defenceMelee, 56)
                it.put(EquipmentStats.defenceRanged, 56)
                it.put(Skills.PRAYER, 3)
            })
        equipment(it.body, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -6)
                it.put(EquipmentStats.accuracyRanged, -2)
                it.put(EquipmentStats.defenceMelee, 87)
                it.put(EquipmentStats.defenceRanged, 81)
                it.put(Skills.PRAYER, 5)
            })
        equipment(it.legs, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -21)
                it.put(EquipmentStats.accuracyRanged, -11)
                it.put(EquipmentStats.defenceMelee, 83)
                it.put(EquipmentStats.defenceRanged, 84)
                it.put(Skills.PRAYER, 4)
            })
    }

}
