/*
 * Posts Forge overlay Pre events the way the game does before each HUD element. It checks which
 * elements are cancelled, and how the client's recent XP and coin messages are set and then
 * expire. The XP is added to the server player, but the message is expected in the client player's
 * data.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ClientGuiRenderHandlerTest {
    @AfterEach
    fun stop() = Fixture.stop()

    /** What Minecraft's overlay does before drawing each element. */
    private fun draw(type: ElementType) =
        RenderGameOverlayEvent.Pre(RenderGameOverlayEvent(0f, ElementType.ALL), type).also { MinecraftForge.EVENT_BUS.post(it) }

    @Test
    fun `the HUD hides vanilla health, food and air and shows the server's XP gain and coins while they are recent`() {
        val client = ClientFixture.start()
        val server = Fixture.player
        // Health, food and air must be cancelled, while the hotbar must not be.
        assertEquals(listOf(true, true, true, false), listOf(ElementType.HEALTH, ElementType.FOOD, ElementType.AIR, ElementType.HOTBAR).map { draw(it).isCanceled })

        server.rsmc.skills[Skills.MINING].addXP(50.0, server, true)
        client.rsmc.skills.toggleTracked(Skills.MINING)
        client.rsmc.goldPieces += 100
        draw(ElementType.ALL)
        val gain = client.rsmc.skills.lastExpMessage!!
        assertEquals(Skills.MINING to 50.0, gain.skill.skillBase to gain.exp)
        assertEquals(100, client.rsmc.recentCoinMessage!!.amount)

        // 141 ticks on, the XP bar goes; three seconds on, the coin change
        val world = client.field_70170_p
        // After 141 game ticks the XP message is gone but the coin message remains. The coin
        // message is then expired by moving its startTime back 3001, one past three seconds in
        // milliseconds.
        world.func_72912_H().setGameTime(world.func_82737_E() + 141)
        draw(ElementType.ALL)
        assertNull(client.rsmc.skills.lastExpMessage)
        assertNotNull(client.rsmc.recentCoinMessage)
        client.rsmc.recentCoinMessage!!.startTime -= 3001
        draw(ElementType.ALL)
        assertNull(client.rsmc.recentCoinMessage)
    }
}
