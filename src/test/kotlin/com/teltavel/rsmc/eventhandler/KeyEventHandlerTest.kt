package com.teltavel.rsmc.eventhandler

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.screen.skills.ScreenSkills
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.settings.KeyBinding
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
    fun `R opens the skills screen and P can't switch PvP off while the PvP timer runs`() {
        Fixture.start()
        val world = World(WorldInfo(), DimensionType.OVERWORLD, true)
        val client = ClientPlayerEntity(world, GameProfile(UUID.randomUUID(), "Client"))
        world.func_217376_c(client)
        val minecraft = Minecraft.func_71410_x()
        minecraft.field_71439_g = client
        minecraft.field_71441_e = world

        press(GLFW.GLFW_KEY_R)
        assertTrue(minecraft.field_71462_r is ScreenSkills)

        client.rsmc.pvpFlag = true
        client.setCooldown("lastPVP", world.func_82737_E() + 200)
        press(GLFW.GLFW_KEY_P)
        assertTrue(client.rsmc.pvpFlag)
        assertEquals("info.combat.pvp_recent", (client.receivedMessages.last() as TranslationTextComponent).key)

        client.setCooldown("lastPVP", world.func_82737_E() - 1)
        press(GLFW.GLFW_KEY_P)
        assertFalse(client.rsmc.pvpFlag)
        assertEquals("info.combat.pvp_disabled", (client.receivedMessages.last() as TranslationTextComponent).key)
        assertTrue(RSMCPacketHandler.channel.sentToServer().last() is TogglePVPMessage)
    }
}
