/*
 * Supplier whose get() hands back the victim it was built with.
 */
package com.teltavel.rsmc.eventhandler

import java.util.function.Supplier

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity

internal class CombatEventHandlerOnDamageCombatInlinedLetLambda1(private val attacker: LivingEntity, private val victim: LivingEntity, private val trueDamage: Float): Supplier<Entity> {
    /**
     * The same victim comes back on every call; nothing is computed.
     */
    override fun get(): Entity {
        return victim
    }
}
