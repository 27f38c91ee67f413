/*
 * Holds a victim, an attacker and a combat damage event, and calls onDamaged on each
 * PrayerBehavior from the defending side, in the same argument order.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.skill.prayer.PrayerBehavior

import net.minecraft.entity.LivingEntity

internal class CombatEventHandlerOnDamageCombatClosure2(private val victim: LivingEntity, private val attacker: LivingEntity, private val dmgEvent: CombatDamageEvent): (PrayerBehavior) -> Unit {
    override fun invoke(behavior: PrayerBehavior) {
        behavior.onDamaged(victim, attacker, dmgEvent)
    }
}
