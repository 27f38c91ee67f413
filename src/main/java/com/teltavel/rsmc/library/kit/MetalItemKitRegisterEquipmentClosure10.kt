/*
 * Fills melee accuracy, melee power and prayer bonuses into the given map from linear functions of
 * tier, each truncated toward zero; tier 2.0 gives 16.86, 20.16 and 2.58, stored as 16, 20 and 2.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalItemKitRegisterEquipmentClosure10(private val tier: Double) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(map: MutableMap<EquipmentStat, Int>) {
        map[EquipmentStats.accuracyMelee] = (6.9048 * tier + 3.0476).toInt()
        map[EquipmentStats.powerMelee] = (7.8501 * tier + 4.4611).toInt()
        map[Skills.PRAYER] = (0.6451 * tier + 1.2863).toInt()
    }
}
