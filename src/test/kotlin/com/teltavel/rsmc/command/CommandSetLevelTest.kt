package com.teltavel.rsmc.command

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetLevelMessage
import com.teltavel.rsmc.skill.Skills
import host.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandSetLevelTest {
    @Test
    fun setsTheLevelRunsTheHookAndTellsTheClient() {
        val player = Fixture.start()

        assertEquals(1, Game.command(player, "/rsmclevel Player constitution 20"))

        assertEquals(20, player.rsmc.skills[Skills.CONSTITUTION].currentLevel)
        // the Constitution hook: 10 health a level
        assertEquals(200f, player.func_110138_aP())
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is SetLevelMessage })
    }

    @Test
    fun unknownSkillReturnsZero() {
        val player = Fixture.start()

        assertEquals(0, Game.command(player, "/rsmclevel Player cooking2 20"))
    }
}
