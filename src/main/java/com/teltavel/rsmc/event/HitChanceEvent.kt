/*
 * Lets listeners adjust an attacker's hit roll against an entity for a combat type by changing
 * hitChance or hitTest.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * If cancellable, set [hitChance] or [hitTest] to affect [success]
 *
 */
class HitChanceEvent(entity: LivingEntity, val attacker: LivingEntity, val type: CombatType, var hitChance: Double, var hitTest: Double) : LivingEvent(entity) {

    /**
     * Recomputed on every read, and ties count as hits: hitTest 0.5 against hitChance 0.5
     * succeeds, while 0.6 fails.
     */
    val success get() = hitTest <= hitChance

    override fun isCancelable(): Boolean {
        return true
    }
}
