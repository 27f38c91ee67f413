/*
 * Drives KeyEventHandler with simulated key presses and checks the screens, containers, flags and
 * packets that result. press ticks the key's binding and then posts a KeyInputEvent, the same
 * order the game uses. The first test builds a bare client player and world by hand and covers the
 * screen keys, the PvP toggle with its lastPVP lock, and the server's TogglePVPMessage handler
 * when the message names some other entity. The second test uses ClientFixture, so container keys
 * reach both Fixture.player's open container and the client's window, and it also covers the
 * prayer screen and the special attack toggle.
 */
package com.teltavel.rsmc.eventhandler

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.screen.ScreenPrayers
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeMain
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.settings.KeyBinding
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.storage.WorldInfo
import net.minecraftforge.client.event.InputEvent.KeyInputEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class KeyEventHandlerTest {
    /** What Minecraft does on a key press: counts it on its binding, then fires the key event. */
    private fun press(key: Int) {
        KeyBinding.onTick(key)
        KeyEventHandler.onKeyPress(KeyInputEvent(key, GLFW.GLFW_PRESS))
    }

    @Test
    fun `R opens the skills screen, Y the item exchange, and P can't switch PvP off while the PvP timer runs`() {
        // The fixture supplies the server side. The client here is built by hand, not by
        // ClientFixture.
        Fixture.start()
        val world = World(WorldInfo(), DimensionType.OVERWORLD, true)
        val client = ClientPlayerEntity(world, GameProfile(UUID.randomUUID(), "Client"))
        world.func_217376_c(client)
        val minecraft = Minecraft.func_71410_x()
        // The client player and world are put on the Minecraft instance, which is where the
        // handler looks for them.
        minecraft.field_71439_g = client
        minecraft.field_71441_e = world

        press(GLFW.GLFW_KEY_R)
        // Each key replaces whatever screen is open.
        assertTrue(minecraft.field_71462_r is ScreenSkills)
        press(GLFW.GLFW_KEY_Y)
        assertTrue(minecraft.field_71462_r is ScreenItemExchangeMain)

        client.rsmc.pvpFlag = true
        // PvP is on, with lastPVP 200 ticks in the future, so the PvP timer is running.
        client.setCooldown("lastPVP", world.func_82737_E() + 200)
        press(GLFW.GLFW_KEY_P)
        // P is refused: the flag stays on and the player is sent the pvp_recent message.
        assertTrue(client.rsmc.pvpFlag)
        assertEquals("info.combat.pvp_recent", (client.receivedMessages.last() as TranslationTextComponent).key)

        // lastPVP one tick in the past ends the timer. P now turns PvP off, tells the player, and
        // sends TogglePVPMessage to the server.
        client.setCooldown("lastPVP", world.func_82737_E() - 1)
        press(GLFW.GLFW_KEY_P)
        assertFalse(client.rsmc.pvpFlag)
        assertEquals("info.combat.pvp_disabled", (client.receivedMessages.last() as TranslationTextComponent).key)
        assertTrue(RSMCPacketHandler.channel.sentToServer().last() is TogglePVPMessage)

        // the server switches only the sender's own flag
        val server = Fixture.player
        val demon = EntityLibrary.entity_abyssal_demon.func_200721_a(server.field_70170_p) as LivingEntity
        server.field_70170_p.func_217376_c(demon)
        // The message names the demon's id but is handled with the server player as sender, so the
        // demon's flag must stay off.
        TogglePVPMessage.handleServer(TogglePVPMessage(demon.func_145782_y(), true), server)
        assertFalse(demon.rsmc.pvpFlag)
    }

    @Test
    fun `V and G open the spell book and equipment on the server and their screens, B the prayers whose buttons toggle one, C the special attack`() {
        // ClientFixture links a client to Fixture.player's server, so container keys act on both
        // sides.
        val client = ClientFixture.start()
        val server = Fixture.player
        press(GLFW.GLFW_KEY_V)
        assertTrue(server.field_71070_bA is ContainerSpellBook)
        assertTrue(ClientFixture.window() is ContainerSpellBook)
        press(GLFW.GLFW_KEY_G)
        assertTrue(server.field_71070_bA is ContainerEquipment)
        assertTrue(ClientFixture.window() is ContainerEquipment)

        press(GLFW.GLFW_KEY_B)
        val screen = Minecraft.func_71410_x().field_71462_r as ScreenPrayers
        // the top-left button is the first prayer
        server.rsmc.skills[Skills.PRAYER].setCurrentLevel(99)
        // The click lands at width / 2 - 100, 40, where the top-left button is expected.
        // mouseClicked returns true only if something took the click.
        assertTrue(screen.mouseClicked(screen.width / 2 - 100.0, 40.0, 0))
        // Exactly the first prayer is bound on the server, so the click went through to it.
        assertEquals(setOf(Prayers.first()), server.rsmc.prayer.boundPrayers)

        press(GLFW.GLFW_KEY_C)
        // C toggles the special attack: the first press sets ACTIVE on the server, and after the
        // second press the client's copy reads INACTIVE.
        assertEquals(SpecialAttackState.ACTIVE, server.rsmc.specialState)
        press(GLFW.GLFW_KEY_C)
        assertEquals(SpecialAttackState.INACTIVE, client.rsmc.specialState)
        // Stopped here because the class has no @AfterEach.
        Fixture.stop()
    }
}
