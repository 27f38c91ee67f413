/*
 * Runs "/rsmccoins Player 1234" for a started player. It expects the command to return 1,
 * goldPieces to be 1234, and a SetPlayerCoinsMessage among the packets sent to that player.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import host.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandSetCoinsTest {
    @Test
    fun setsGoldAndTellsTheClient() {
        val player = Fixture.start()

        assertEquals(1, Game.command(player, "/rsmccoins Player 1234"))

        assertEquals(1234, player.rsmc.goldPieces)
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is SetPlayerCoinsMessage })
    }
}
