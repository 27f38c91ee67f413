/*
 * Cancelable event whose amount and cooldown are mutable, so listeners can adjust either or cancel
 * it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

class BuryBonesEvent(entity: LivingEntity, var amount: Int, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
