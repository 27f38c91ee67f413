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
        // a new player (Constitution 0) has the base 20 health, all of it
        assertEquals(listOf(20f, 20f), listOf(player.func_110143_aJ(), player.func_110138_aP()))

        assertEquals(1, Game.command(player, "/rsmclevel Player constitution 150"))

        // Worked: 20 base + 150 levels × 10 = 1520.
        assertEquals(150, player.rsmc.skills[Skills.CONSTITUTION].currentLevel)
        // the Constitution hook: 10 health a level on top of the base, past vanilla's cap of 1024
        assertEquals(1520f, player.func_110138_aP())
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is SetLevelMessage })
    }

    @Test
    fun unknownSkillReturnsZero() {
        val player = Fixture.start()

        // A skill name the mod doesn't know makes the command answer 0.
        assertEquals(0, Game.command(player, "/rsmclevel Player cooking2 20"))
    }
}
