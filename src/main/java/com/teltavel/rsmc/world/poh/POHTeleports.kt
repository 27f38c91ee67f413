package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.DimensionManager

/** Sends players into and out of player-owned houses. */
object POHTeleports {

    /** Sends [player] to the spawn point of their own house (its dimension registered the first time), remembering where they stood. */
    fun teleportToHouse(player: PlayerEntity) {
        val serverPlayer = player as? ServerPlayerEntity ?: return
        val server = player.func_184102_h() ?: return
        val id = ResourceLocation("rsmc", "poh/${player.func_110124_au()}")
        // An already registered dimension is reused, so each owner keeps one house and
        // registration happens only on the first visit.
        val type = DimensionManager.getRegistry().func_218349_b(id).orElse(null)
            ?: DimensionManager.registerDimension(id, DimensionLibrary.dimension_player_owned_house, null, true)
        // The last flag loads the house world if it is not loaded yet.
        val world = DimensionManager.getWorld(server, type, true, true) ?: return
        // Saved before leaving, so the way back returns to this spot.
        player.rsmc.homePortalPosition = player.func_213303_ch()
        val spawn = world.field_73011_w.getSpawnPoint()
        // Adding 0.5 puts the player in the middle of the spawn block.
        serverPlayer.func_200619_a(world, spawn.func_177958_n() + 0.5, spawn.func_177956_o().toDouble(), spawn.func_177952_p() + 0.5, player.field_70177_z, player.field_70125_A)
    }

    /** Sends everyone in [player]'s house to the overworld; [player] too when [includeSelf]. */
    fun kickPlayers(player: PlayerEntity, includeSelf: Boolean) {
        // A copy is walked, because each teleport takes a player out of this world's list.
        val players = player.field_70170_p.getPlayers().toList()
        for (other in players) {
            if (other === player && !includeSelf) continue
            teleportToOverworld(other)
        }
    }

    /** Sends [player] to the overworld: to the house portal they used, else to the world spawn. */
    fun teleportToOverworld(player: PlayerEntity) {
        val serverPlayer = player as? ServerPlayerEntity ?: return
        val server = player.func_184102_h() ?: return
        val world = DimensionManager.getWorld(server, DimensionType.field_223227_a_, false, true) ?: return
        val home = player.rsmc.homePortalPosition
        // The exact origin is read as no recorded position, so the player goes to the world spawn
        // instead.
        if (home.field_72450_a == 0.0 && home.field_72448_b == 0.0 && home.field_72449_c == 0.0) {
            val spawn = world.func_175694_M()
            serverPlayer.func_200619_a(world, spawn.func_177958_n() + 0.5, spawn.func_177956_o().toDouble(), spawn.func_177952_p() + 0.5, player.field_70177_z, player.field_70125_A)
        } else {
            // The stored position is used as it is, without centring.
            serverPlayer.func_200619_a(world, home.field_72450_a, home.field_72448_b, home.field_72449_c, player.field_70177_z, player.field_70125_A)
        }
    }
}
