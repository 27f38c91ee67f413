/*
 * Holds a death event, the victim, the attacker and a combat type that may be null, and passes all
 * four to onEntityDeath on each PrayerBehavior.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerBehavior

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingDeathEvent

/**
 * combatType is nullable and is forwarded unchanged, so each onEntityDeath must accept a null
 * combat type.
 */
internal class CombatEventHandlerOnDeathClosure(private val event: LivingDeathEvent, private val victim: LivingEntity, private val attacker: LivingEntity, private val combatType: CombatType?): (PrayerBehavior) -> Unit {
    override fun invoke(behavior: PrayerBehavior) {
        behavior.onEntityDeath(event, victim, attacker, combatType)
    }
}
