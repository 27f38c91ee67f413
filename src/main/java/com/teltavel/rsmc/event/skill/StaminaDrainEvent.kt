/*
 * Carries a mutable stamina drain rate that listeners may change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

class StaminaDrainEvent(entity: LivingEntity, var rate: Double) : RSMCEntityEvent(entity)
