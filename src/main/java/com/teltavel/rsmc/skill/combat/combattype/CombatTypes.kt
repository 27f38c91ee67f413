/*
 * Creates the three combat types, melee, ranged and magic, and keeps each in a property holding
 * what register returns.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.util.IterableObject

object CombatTypes : IterableObject<CombatType>() {

    /**
     * Each of attack, strength and defence has split 3.0, so splitExp gives each a third of the
     * experience.
     */
    val melee = register(CombatType(
        name = "melee",
        experience = 1.2,
        accuracy = CombatAttribute(Skills.ATTACK, EquipmentStats.accuracyMelee, 3.0),
        power = CombatAttribute(Skills.STRENGTH, EquipmentStats.powerMelee, 3.0),
        defence = CombatAttribute(Skills.DEFENCE, EquipmentStats.defenceMelee, 3.0),
        getStrength = CombatTypesMeleeClosure(this),
        getWeakness = CombatTypesMeleeClosure2(this)
    ))

    /**
     * Accuracy and power both use RANGED with split 4.0, so splitExp gives ranged exp/4 + exp/4 =
     * exp/2 and defence exp/2.
     */
    val ranged = register(CombatType(
        name = "ranged",
        experience = 1.2,
        accuracy = CombatAttribute(Skills.RANGED, EquipmentStats.accuracyRanged, 4.0),
        power = CombatAttribute(Skills.RANGED, EquipmentStats.powerRanged, 4.0),
        defence = CombatAttribute(Skills.DEFENCE, EquipmentStats.defenceRanged, 2.0),
        getStrength = CombatTypesRangedClosure(this),
        getWeakness = CombatTypesRangedClosure2(this)
    ))

    /**
     * Built as CombatTypeMagic, so its damage uses the incoming amount, and like ranged it halves
     * experience between MAGIC and DEFENCE.
     */
    val magic = register(CombatTypeMagic(
        name = "magic",
        experience = 0.6,
        accuracy = CombatAttribute(Skills.MAGIC, EquipmentStats.accuracyMagic, 4.0),
        power = CombatAttribute(Skills.MAGIC, EquipmentStats.powerMagic, 4.0),
        defence = CombatAttribute(Skills.DEFENCE, EquipmentStats.defenceMagic, 2.0),
        getStrength = CombatTypesMagicClosure(this),
        getWeakness = CombatTypesMagicClosure2(this)
    ))


}
