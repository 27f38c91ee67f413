/*
 * Syncs mod state when a player joins and handles players who leave while inside a player-owned
 * house dimension. Both handlers return early on the client, so packets are only built on the
 * server. On login the player's own data is broadcast to everyone, and the rest goes only to the
 * joining player through sendMessage.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCAllPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import com.teltavel.rsmc.packets.exchange.SyncItemExchanges
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.world.poh.POHTeleports
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

object PlayerLoginHandler {
    @SubscribeEvent
    fun onPlayerLogin(event: PlayerEvent.PlayerLoggedInEvent) {
        val player = event.player

        if (player.world.isRemote) return

        // Broadcasts to every connected player, including the new one, so the clients already
        // online receive this player's data.
        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            RSMCPlayerDataMessage(player.entityId, player.rsmc)
        )

        sendMessage(player, CVMessage(ItemValues.itemValues))

        sendMessage(player, RSMCPluginLoader.getUpdatePacket())

        sendMessage(
            player,
            RSMCAllPlayerDataMessage(
                getAllPlayerData(false) ?: HashMap()
            )
        )

        sendMessage(
            player,
            SyncItemExchanges(CompoundNBT().apply {
                // The exchange state is written into a new compound tag, which becomes the
                // packet's payload.
                ItemExchange.write(this)
            })
        )
    }

    /**
     * The cast to ServerPlayerEntity relies on the isRemote check in onPlayerLogin having already
     * returned for client-side players.
     */
    private fun <P> sendMessage(player: PlayerEntity, message: P) {
        RSMCPacketHandler.send(
            PacketDistributor.PLAYER.with { player as ServerPlayerEntity },
            message
        )
    }

    @SubscribeEvent
    fun onPlayerLogout(event: PlayerEvent.PlayerLoggedOutEvent) {
        val player = event.player

        if (player.world.isRemote) return

        val dimension = player.dimension
        if (dimension.modType != DimensionLibrary.dimension_player_owned_house) return

        // If the dimension has no registry name, kickPlayers is still called, with true.
        val id = dimension.registryName ?: return POHTeleports.kickPlayers(player, true)

        // The registry path, with every "poh/" removed, is compared with the player's UUID. On a
        // match kickPlayers is called with false; otherwise teleportToOverworld is called for the
        // player.
        if (id.path.replace("poh/", "") == player.uniqueID.toString()) POHTeleports.kickPlayers(
            player,
            false
        ) else POHTeleports.teleportToOverworld(player)
    }
}
