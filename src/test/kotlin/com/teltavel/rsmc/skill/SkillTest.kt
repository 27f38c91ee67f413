/*
 * Tests a skill's addXP and SkillRequirements on the fixture player. addXP posts a GainExpEvent,
 * whose handlers can change or cancel the gain before any experience is added. After the gain,
 * levels rise, an ExperienceMessage goes to the client and chat lines are sent. Requirements check
 * a skill level and then grant experience.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkillTest {
    /**
     * Doubles every Attack gain by rewriting event.exp and cancels every Defence gain; only the
     * first test registers it.
     */
    object DoubleAttackExp {
        @SubscribeEvent
        fun onGain(event: GainExpEvent) {
            if (event.skill.skillBase == Skills.ATTACK) event.exp *= 2
            if (event.skill.skillBase == Skills.DEFENCE) event.isCanceled = true
        }
    }

    @Test
    fun addXpPostsGainExpEventTellsTheClientAndLevelsUp() {
        val player = Fixture.start()
        // It is registered after the fixture starts and unregistered in finally, so the doubling
        // cannot leak into other tests even when an assertion fails.
        MinecraftForge.EVENT_BUS.register(DoubleAttackExp)
        try {
            val attack = player.rsmc.skills[Skills.ATTACK]
            // Level 0 and the before value keep the check independent of any experience the player
            // started with.
            attack.setCurrentLevel(0)
            val before = attack.totalExperience
            val told = player.receivedMessages.size

            // a handler doubles it: 216 becomes 432, enough for level 10
            attack.addXP(216.0, player)

            assertEquals(before + 432.0, attack.totalExperience)
            assertEquals(10, attack.currentLevel)
            assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is ExperienceMessage })
            val lines = player.receivedMessages.drop(told).map { it.string }
            assertTrue(lines.any { it.startsWith("info.skill.level_up 10") }, lines.toString())
            // the level 10 milestone
            assertTrue(lines.contains("info.milestone.level"), lines.toString())

            // a cancelled gain changes nothing
            val defence = player.rsmc.skills[Skills.DEFENCE]
            val defenceBefore = defence.totalExperience
            defence.addXP(500.0, player)
            assertEquals(defenceBefore, defence.totalExperience)
        } finally {
            MinecraftForge.EVENT_BUS.unregister(DoubleAttackExp)
        }
    }

    @Test
    fun requirementsRefuseBelowTheLevelAndRewardAtIt() {
        val player = Fixture.start()
        val mining = player.rsmc.skills[Skills.MINING]
        mining.setCurrentLevel(5)
        val requirements = SkillRequirements().require(Skills.MINING, 10, 40.0)

        // Level 5 is below the required 10, so the check fails. At level 10 it passes, and
        // applyAll adds exactly the 40.0 given to require.
        assertFalse(requirements.checkAndNotify(player))

        mining.setCurrentLevel(10)
        val before = mining.totalExperience
        assertTrue(requirements.checkAndNotify(player))
        requirements.applyAll(player)
        assertEquals(before + 40.0, mining.totalExperience)
    }
}
