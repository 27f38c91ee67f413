/*
 * Sets up the four Karil kit pieces: the weapon call passes Ranged 70 and 48 with isTwo set, and
 * head, body and legs use the equipment helper, each with its own setup closure object.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitKarilClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        kit.weapon.weapon(Skills.RANGED, 70, 48,
            isTwo = true, setup = ItemLibraryKitKarilClosure2x1)
        // Head, body and legs share the same requirement pairs, Defence 70 and Ranged 70, and
        // differ only in their setup closure.
        kit.head.equipment(
            arrayOf(Skills.DEFENCE to 70, Skills.RANGED to 70),
            setup = ItemLibraryKitKarilClosure2x2)
        kit.body.equipment(
            arrayOf(Skills.DEFENCE to 70, Skills.RANGED to 70),
            setup = ItemLibraryKitKarilClosure2x3)
        kit.legs.equipment(
            arrayOf(Skills.DEFENCE to 70, Skills.RANGED to 70),
            setup = ItemLibraryKitKarilClosure2x4)
    }

}
