/*
 * Configures the four pieces of an Ahrim Barrows kit. The weapon is set up through weapon, and the
 * head, body and legs through equipment. Each call takes a block that writes stat bonuses with
 * this[...] assignments, and the pieces do not depend on one another.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitAhrimClosure2 : (BarrowsItemKit) -> Unit {
    override fun invoke(kit: BarrowsItemKit) {
        // Of all the pieces, only this weapon block sets power stats. Its melee accuracy of 65 is
        // well above its magic accuracy of 15.
        kit.weapon.weapon(Skills.MAGIC, 70, 72L, true) {
            this[EquipmentStats.accuracyMelee] = 65
            this[EquipmentStats.accuracyMagic] = 15
            this[EquipmentStats.defenceMelee] = 5
            this[EquipmentStats.defenceMagic] = 15
            this[EquipmentStats.powerMelee] = 68
            this[EquipmentStats.powerMagic] = 70
        }
        // All three armour pieces receive the same two skill-to-number pairs, Defence 70 and Magic
        // 70.
        kit.head.equipment(arrayOf(Skills.DEFENCE to 70, Skills.MAGIC to 70)) {
            this[EquipmentStats.accuracyMagic] = 6
            this[EquipmentStats.accuracyRanged] = -2
            this[EquipmentStats.defenceMelee] = 15
            this[EquipmentStats.defenceMagic] = 6
        }
        // Each armour piece gives equal magic accuracy and magic defence together with a negative
        // ranged accuracy. The body has the largest values: 30, 30 and -10.
        kit.body.equipment(arrayOf(Skills.DEFENCE to 70, Skills.MAGIC to 70)) {
            this[EquipmentStats.accuracyMagic] = 30
            this[EquipmentStats.accuracyRanged] = -10
            this[EquipmentStats.defenceMelee] = 52
            this[EquipmentStats.defenceMagic] = 30
        }
        kit.legs.equipment(arrayOf(Skills.DEFENCE to 70, Skills.MAGIC to 70)) {
            this[EquipmentStats.accuracyMagic] = 22
            this[EquipmentStats.accuracyRanged] = -7
            this[EquipmentStats.defenceMelee] = 33
            this[EquipmentStats.defenceMagic] = 22
        }
    }
}
