/*
 * Melee accuracy has no offset, so it is 0 at tier 0 while power is 8; tier 1.0 gives 12 and 20,
 * alongside a fixed magic accuracy of -4.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure15(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (12.916 * tier + 0).toInt()
        map[EquipmentStats.powerMelee] = (12.469 * tier + 8.1269).toInt()
        map[EquipmentStats.accuracyMagic] = -4
    }
}
