package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

/**
 * An attack style: its bonuses are added to the effective accuracy, defence and power levels.
 */
class FightingStyle(private val name: String, val accuracy: Double, val defense: Double, val power: Double) {

    fun getName() = name

    /**
     * Gives the time back unchanged, whatever the style.
     */
    fun getAttackTime(attackTime: Long): Long = attackTime

    /**
     * The style plays no part; [type] alone decides how exp is split.
     */
    fun handleExp(exp: Double, type: CombatType, entity: LivingEntity) {
        type.splitExp(exp, entity)
    }

    fun cycle(direction: Int): FightingStyle = FightingStyles.cycle(this, direction)
}
