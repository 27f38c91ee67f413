/*
 * Supplier that reads the healed entity from the heal event each time get() is called.
 */
package com.teltavel.rsmc.eventhandler

import java.util.function.Supplier

import net.minecraft.entity.Entity
import net.minecraftforge.event.entity.living.LivingHealEvent

internal class CombatEventHandlerOnHealClosure(private val event: LivingHealEvent): Supplier<Entity> {
    override fun get(): Entity {
        return event.entityLiving
    }
}
