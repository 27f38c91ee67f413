/*
 * Base for the mod's living-entity events; adds nothing to Forge's LivingEvent.
 */
package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

open class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity)
