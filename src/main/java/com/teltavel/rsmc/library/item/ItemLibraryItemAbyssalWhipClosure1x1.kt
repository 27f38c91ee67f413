/*
 * Fills a caller's stat map with melee accuracy and melee power of 82 each, replacing any values
 * already stored for those stats.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ItemLibraryItemAbyssalWhipClosure1x1 : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = 82
        map[EquipmentStats.powerMelee] = 82
    }
}
