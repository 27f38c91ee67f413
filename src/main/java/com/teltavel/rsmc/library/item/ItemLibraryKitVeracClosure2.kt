/*
 * Sets the combat data of the four Verac kit pieces through the weapon and equipment helpers, with
 * stats supplied in inline setup blocks. The weapon passes Attack 70 and 60 with isTwo set; head,
 * body and legs each pass Defence 70.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitVeracClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        // Besides EquipmentStats keys, every setup in this kit also puts a Skills.PRAYER value, so
        // the setup receiver accepts skill keys as well as stat keys.
        kit.weapon.weapon(Skills.ATTACK, 70, 60,
            isTwo = true, setup = {
                put(EquipmentStats.accuracyMelee, 82)
                put(EquipmentStats.powerMelee, 72)
                put(Skills.PRAYER, 6)
            })
        // Head and body share the same accuracy penalties, -6 magic and -2 ranged, while legs
        // carry larger ones of -21 and -11.
        kit.head.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -6)
                put(EquipmentStats.accuracyRanged, -2)
                put(EquipmentStats.defenceMelee, 56)
                put(EquipmentStats.defenceRanged, 56)
                put(Skills.PRAYER, 3)
            })
        kit.body.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -6)
                put(EquipmentStats.accuracyRanged, -2)
                put(EquipmentStats.defenceMelee, 87)
                put(EquipmentStats.defenceRanged, 81)
                put(Skills.PRAYER, 5)
            })
        kit.legs.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -21)
                put(EquipmentStats.accuracyRanged, -11)
                put(EquipmentStats.defenceMelee, 83)
                put(EquipmentStats.defenceRanged, 84)
                put(Skills.PRAYER, 4)
            })
    }

}
