/*
 * Starts a player and drives sprinting through world ticks, 20 a second, checking stamina points
 * and Agility XP. Two seconds of sprinting leave 90 points, and two seconds of rest bring back 5,
 * to 95. From 4 points, one second of sprinting brings stamina to exactly 0 and stops the sprint.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.skill.Skills
import host.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AgilityEventHandlerTest {
    private fun tickSeconds(player: net.minecraft.entity.player.ServerPlayerEntity, seconds: Int) {
        repeat(seconds * 20) { Game.tick(player.field_70170_p) }
    }

    @Test
    fun sprintingDrainsAndTrainsRestingRegainsAndZeroStopsSprinting() {
        val player = Fixture.start()
        val data = player.rsmc
        val agility = data.skills[Skills.AGILITY]
        val exp = agility.totalExperience

        player.isSprinting = true
        tickSeconds(player, 2)
        // A 1e-9 tolerance is used because the points are doubles built up over 40 ticks. The
        // empty case is compared exactly.
        assertEquals(90.0, data.staminaPoints, 1e-9)
        assertTrue(agility.totalExperience > exp)
        // A SetStamina message must have been sent to the player by then.
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is SetStamina })

        player.isSprinting = false
        tickSeconds(player, 2)
        assertEquals(95.0, data.staminaPoints, 1e-9)

        data.staminaPoints = 4.0
        player.isSprinting = true
        tickSeconds(player, 1)
        assertEquals(0.0, data.staminaPoints)
        assertFalse(player.isSprinting)
    }
}
