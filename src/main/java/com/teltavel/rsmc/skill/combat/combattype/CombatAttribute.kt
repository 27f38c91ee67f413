package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/**
 * Describes an attribute of attack, defence and effectiveness in power, accuracy and defence for one particular combat type.
 * This attribute controls which skill is used to calculate the power/defence/accuracy level, which stat is used to get the combined equipment bonus
 * and how many portions of the experience the skill gets.
 */
data class CombatAttribute(val skill: SkillBase, val stat: EquipmentStat, val split: Double)
