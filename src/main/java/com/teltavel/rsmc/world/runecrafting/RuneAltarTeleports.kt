/*
 * Moves a server-side player into a runecrafting dimension. It looks up the registered type, loads
 * the world and lets the generator build its area. It then lands the player centred on a randomly
 * chosen portal position.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.common.DimensionManager

/** Sends players into a runecrafting dimension, generating its altar area the first time. */
object RuneAltarTeleports {

    fun teleportToAltar(player: PlayerEntity, data: RunecraftingDimensionData) {
        val serverPlayer = player as? ServerPlayerEntity ?: return
        val server = player.func_184102_h() ?: return
        // A dimension missing from the registry ends the call with no teleport, as do client
        // players and worlds that fail to load.
        val type = DimensionManager.getRegistry().func_218349_b(data.resourceLocation).orElse(null) ?: return
        val world = DimensionManager.getWorld(server, type, true, true) ?: return

        data.generator.generate(world)

        val target = data.generator.portals.random()
        serverPlayer.getPersistentData().func_74757_a("teleporting", true)
        serverPlayer.func_200619_a(world, target.func_177958_n() + 0.5, target.func_177956_o().toDouble(), target.func_177952_p() + 0.5, player.field_70177_z, player.field_70125_A)
    }
}
