/*
 * Checks that a PlayerLoggedInEvent sends the joining player's data to every client and sends the
 * joining client the data of all players. Two server players are given different goldPieces. The
 * second player's client world and player are built by hand with the server's entity id, and the
 * login steps are then replayed in order. Afterwards the test inspects the packets sent and the
 * client-side data store.
 */
package com.teltavel.rsmc.eventhandler

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCAllPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraft.world.storage.WorldInfo
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.fml.network.PacketDistributor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PlayerLoginSyncTest {
    @Test
    fun `a joining player's data reaches every client and the joining client gets everyone's`() {
        val first = Fixture.start()
        // The two gold amounts, 777 and 99, tell the two players' data apart on the client.
        first.rsmc.goldPieces = 777
        val world = first.field_70170_p as ServerWorld
        val profile = GameProfile(UUID.randomUUID(), "Second")
        val second = ServerPlayerEntity(first.server, world, profile, PlayerInteractionManager(world))
        second.rsmc.goldPieces = 99

        // the second player's game: its own player in a client world, with the server's entity id
        val clientWorld = World(WorldInfo(), DimensionType.OVERWORLD, true)
        val client = ClientPlayerEntity(clientWorld, profile)
        // The client player takes the server entity's id and shares its profile, as in a real
        // session.
        client.func_145769_d(second.func_145782_y())
        clientWorld.func_217376_c(client)
        Minecraft.func_71410_x().field_71439_g = client
        Minecraft.func_71410_x().field_71441_e = clientWorld

        // the second player logs in, as the launcher logs in a player
        world.func_217376_c(second)
        first.server.players.add(second)
        PacketDistributor.connect(second)
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(second))

        val channel = RSMCPacketHandler.channel
        assertTrue(channel.sentTo(first).any { it is RSMCPlayerDataMessage })
        assertTrue(channel.sentTo(second).any { it is RSMCPlayerDataMessage })
        assertTrue(channel.sentTo(second).any { it is RSMCAllPlayerDataMessage })
        // The client-side store must now hold the first player's 777, keyed by that player's UUID.
        val onClient = getAllPlayerData(true)!!
        assertEquals(777, onClient[PlayerKey(first.func_110124_au())]!!.goldPieces)
        // The second player's own data has reached its client player.
        assertEquals(99, client.rsmc.goldPieces)
    }
}
