/*
 * Returns the attacked entity of a Forge LivingAttackEvent, reading event.entityLiving on each get
 * call rather than once.
 */
package com.teltavel.rsmc.eventhandler

import java.util.function.Supplier

import net.minecraft.entity.Entity
import net.minecraftforge.event.entity.living.LivingAttackEvent

internal class CombatEventHandlerOnAttackClosure5(private val event: LivingAttackEvent): Supplier<Entity> {
    override fun get(): Entity {
        return event.entityLiving
    }
}
