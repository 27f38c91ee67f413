/*
 * Creates the nine fixed combat bonuses and passes each through register. Their indices run from
 * -9 to -1, so they sort as accuracy, defence, then power, melee before ranged before magic, ahead
 * of any stat indexed 0 or higher.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.util.IterableObject

/**
 * The non-skill equipment bonuses.
 */
object EquipmentStats : IterableObject<EquipmentStat>() {
    val accuracyMelee = bonus("accuracy.melee", -9)
    val accuracyRanged = bonus("accuracy.ranged", -8)
    val accuracyMagic = bonus("accuracy.magic", -7)

    val defenceMelee = bonus("defence.melee", -6)
    val defenceRanged = bonus("defence.ranged", -5)
    val defenceMagic = bonus("defence.magic", -4)

    val powerMelee = bonus("power.melee", -3)
    val powerRanged = bonus("power.ranged", -2)
    val powerMagic = bonus("power.magic", -1)

    private fun bonus(key: String, index: Int): EquipmentStat {
        return register(NonSkillEquipmentBonus(key, index))
    }
}
