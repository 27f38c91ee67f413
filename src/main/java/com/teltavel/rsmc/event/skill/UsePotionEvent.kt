/*
 * Cancelable event carrying the stack and its PotionEffectInstance, both read-only; listeners can
 * change only the cooldown, or cancel it outright.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class UsePotionEvent(entity: LivingEntity, val stack: ItemStack, val instance: PotionEffectInstance, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
