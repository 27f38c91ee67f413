package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

internal object ItemLibraryKitKarilClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(it: BarrowsItemKit) {
        it.weapon.weapon(Skills.RANGED, 70, 48,
            requireBoth = true, customStats = ItemLibraryKitKarilClosure2x1)
        equipment(it.head,
            Skills.DEFENCE to 70, Skills.RANGED to 70,
            customStats = ItemLibraryKitKarilClosure2x2)
        equipment(it.body,
            Skills.DEFENCE to 70, Skills.RANGED to 70,
            customStats = ItemLibraryKitKarilClosure2x3)
        equipment(it.legs,
            Skills.DEFENCE to 70, Skills.RANGED to 70,
            customStats = ItemLibraryKitKarilClosure2x4)
    }

}
