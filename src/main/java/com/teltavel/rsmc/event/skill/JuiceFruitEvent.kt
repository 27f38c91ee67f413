/*
 * Cancelable event holding fruit, water and result stacks, with a mutable amount and a cooldown
 * that overrides the EventWithCooldown property.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class JuiceFruitEvent(entity: LivingEntity, val fruit: ItemStack, val water: ItemStack, val result: ItemStack, var amount: Int, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
