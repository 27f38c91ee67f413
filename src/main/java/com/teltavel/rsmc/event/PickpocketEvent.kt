/*
 * Cancelable event naming a player and a living target; listeners may cancel it or change its
 * cooldown.
 */
package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity

class PickpocketEvent(player: PlayerEntity, val target: LivingEntity, override var cooldown: Long) : RSMCEntityEvent(player), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
