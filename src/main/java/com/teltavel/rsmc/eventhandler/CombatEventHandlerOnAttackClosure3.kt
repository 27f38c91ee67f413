/*
 * Holds an attacker, a victim and a hit-chance event, and calls onAttack on each PassiveEffect it
 * is invoked with, from the attacking side.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect

import net.minecraft.entity.LivingEntity

internal class CombatEventHandlerOnAttackClosure3(private val attacker: LivingEntity, private val victim: LivingEntity, private val hitEvent: HitChanceEvent): (PassiveEffect) -> Unit {
    override fun invoke(effect: PassiveEffect) {
        effect.onAttack(attacker, victim, hitEvent)
    }
}
