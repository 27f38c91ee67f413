/*
 * Client mouse listener that narrows a right-button press down to a main-hand spell, casts it
 * locally, and only then tells the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import net.minecraft.client.Minecraft
import net.minecraft.util.Hand
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.lwjgl.glfw.GLFW

/**
 * A right click with a spell caster or an empty hand casts the bound spell, here and on the server.
 */
object MouseClickHandler {

    @SubscribeEvent
    fun onMouseInput(event: InputEvent.MouseInputEvent) {
        // Only the press counts; releases and other buttons return.
        if (event.button != GLFW.GLFW_MOUSE_BUTTON_RIGHT || event.action != GLFW.GLFW_PRESS) return
        val minecraft = Minecraft.func_71410_x()
        // Nothing happens while field_71462_r is set.
        if (minecraft.field_71462_r != null) return
        val player = minecraft.field_71439_g ?: return
        val stack = player.func_184614_ca()
        // An empty hand passes; a held item must be a SpellCaster.
        if (!stack.func_190926_b() && stack.func_77973_b() !is SpellCaster) return
        val spell = CastSpellMessage.getBoundSpell(player, Hand.MAIN_HAND) ?: return
        // The server hears of the cast only when the local castSpell returns true.
        if (MagicUtils.castSpell(player, spell, Hand.MAIN_HAND)) {
            RSMCPacketHandler.sendToServer(CastSpellMessage(Hand.MAIN_HAND))
        }
    }
}
