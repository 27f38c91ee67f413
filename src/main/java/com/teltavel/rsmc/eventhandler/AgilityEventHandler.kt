package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.skill.StaminaDrainEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Drives stamina: sprinting drains it and trains Agility, resting regenerates it, and a player out of stamina can't sprint.
 */
object AgilityEventHandler {
    // Per second: a full bar (100) lasts 20 seconds of sprinting and refills in 40 seconds of rest
    private const val DRAIN_PER_SECOND = 5.0
    private const val REGEN_PER_SECOND = 2.5
    /**
     * Agility XP per second of sprinting.
     */
    private const val EXP_PER_SECOND = 2.0

    @SubscribeEvent
    fun onPlayerUpdate(event: LivingEvent.LivingUpdateEvent) {
        val player = event.entityLiving as? PlayerEntity ?: return
        val data = player.rsmc

        // Checked every tick on both sides, since the client starts sprinting
        if (player.isSprinting && data.staminaPoints <= 0.0) {
            player.isSprinting = false
        }

        // Past this point the work runs once every 20 ticks, one second of game time, so the rates
        // above are applied whole.
        if (player.field_70170_p.field_72995_K || player.field_70173_aa % 20 != 0) return

        val oldStamina = data.staminaPoints
        if (player.isSprinting) {
            val drain = StaminaDrainEvent(player, DRAIN_PER_SECOND)
            // A canceled drain leaves stamina as it was.
            if (!MinecraftForge.EVENT_BUS.post(drain)) {
                data.staminaPoints -= drain.rate
            }
            // XP is given even when a listener cancels the drain.
            data.skills[Skills.AGILITY].addXP(EXP_PER_SECOND, player)

            // Stops sprinting as soon as stamina runs out; the per-tick check above keeps it
            // stopped.
            if (data.staminaPoints <= 0.0) {
                player.isSprinting = false
            }
        } else if (oldStamina < data.stamina.maximum) {
            val regeneration = RegenerationEvent(player, RegenerationEvent.Target.STAMINA, REGEN_PER_SECOND)
            if (!MinecraftForge.EVENT_BUS.post(regeneration)) {
                data.staminaPoints += regeneration.amount
            }
        }

        // Syncs only when the value changed, and only to the player whose stamina it is.
        if (data.staminaPoints != oldStamina && player is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetStamina(player.func_145782_y(), data.staminaPoints))
        }
    }
}
