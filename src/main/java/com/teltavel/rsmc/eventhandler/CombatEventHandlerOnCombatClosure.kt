/*
 * Returns the hurt entity of a Forge LivingHurtEvent, reading event.entityLiving on each get call
 * rather than once.
 */
package com.teltavel.rsmc.eventhandler

import java.util.function.Supplier

import net.minecraft.entity.Entity
import net.minecraftforge.event.entity.living.LivingHurtEvent

internal class CombatEventHandlerOnCombatClosure(private val event: LivingHurtEvent): Supplier<Entity> {
    override fun get(): Entity {
        return event.entityLiving
    }
}
