/*
 * Configures every piece of a BarrowsItemKit. The weapon gets an Attack 70 requirement through the
 * weapon helper, and head, body and legs get Defence 70 and their bonus objects.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

object ItemLibraryKitGuthanClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        // The receiver lambda passes its receiver to GuthanWeaponBonuses, which writes the three
        // melee bonuses into it.
        kit.weapon.weapon(Skills.ATTACK, 70, 60, true) { GuthanWeaponBonuses(this) }
        kit.head.equipment(Skills.DEFENCE, 70, GuthanHeadBonuses)
        kit.body.equipment(Skills.DEFENCE, 70, GuthanBodyBonuses)
        kit.legs.equipment(Skills.DEFENCE, 70, GuthanLegsBonuses)
    }

}
