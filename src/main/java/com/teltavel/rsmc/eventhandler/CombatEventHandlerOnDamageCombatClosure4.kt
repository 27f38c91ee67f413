/*
 * Holds a victim, an attacker and a combat damage event, and calls onDamaged on each
 * PassiveEffect, from the side taking the damage, in the same argument order.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect

import net.minecraft.entity.LivingEntity

internal class CombatEventHandlerOnDamageCombatClosure4(private val victim: LivingEntity, private val attacker: LivingEntity, private val dmgEvent: CombatDamageEvent): (PassiveEffect) -> Unit {
    override fun invoke(effect: PassiveEffect) {
        effect.onDamaged(victim, attacker, dmgEvent)
    }
}
