package com.teltavel.rsmc.scripting

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity

/**
 * This entity as scripts see it.
 */
fun Entity.getWrapped(): EntityWrapper =
    if (this is PlayerEntity) PlayerWrapper(this) else if (this is LivingEntity) LivingEntityWrapper(this) else EntityWrapper(this)
