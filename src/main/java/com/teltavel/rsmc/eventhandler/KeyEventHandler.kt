/*
 * Defines the mod's client key bindings and runs their actions. The init block builds every
 * RSMCKeyBinding into one shared list. onSetupClient registers that list with Forge's
 * ClientRegistry. On each key input event, onKeyPress runs the action of the first binding in the
 * list whose check passes. The actions open screens, switch PVP under a cooldown guard, or ask the
 * server to change the special attack state.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.trading.exchange.ItemExchange

import net.minecraft.client.Minecraft
import net.minecraft.client.settings.KeyBinding
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.client.event.InputEvent.KeyInputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent

import org.lwjgl.glfw.GLFW

object KeyEventHandler {
    private val keyBindings = mutableListOf<RSMCKeyBinding>()

    /**
     * Runs once, when the object is first used, so the list is full before onSetupClient or
     * onKeyPress read it.
     */
    init {
        keyBinding("key.skills", GLFW.GLFW_KEY_R, KeyEventHandlerClosure)
        keyBinding("key.spell", GLFW.GLFW_KEY_V, KeyEventHandlerClosure2)
        keyBinding("key.prayer", GLFW.GLFW_KEY_B, KeyEventHandlerClosure3)
        keyBinding("key.equipment", GLFW.GLFW_KEY_G, KeyEventHandlerClosure4)
        keyBinding("key.exchange", GLFW.GLFW_KEY_Y) {
            Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.getMain())
        }
        keyBinding("key.pvp", GLFW.GLFW_KEY_P) {
            val player = Minecraft.func_71410_x().field_71439_g
            val rsmc = player.rsmc

            // PVP cannot be switched off while the lastPVP cooldown is still running
            if (rsmc.pvpFlag && player.getCooldown("lastPVP") > player.field_70170_p.func_82737_E()) {
                // Only turning PVP off is guarded. With lastPVP at 1200, a compared value of 1100
                // blocks the change, but 1200 does not, because the check is a strict >.
                player.func_145747_a(TranslationTextComponent("info.combat.pvp_recent"))
                return@keyBinding
            }
            // The flag is flipped on the client first, so the chat message shows the new state
            // before the server gets the player's id and the new value.
            rsmc.pvpFlag = !rsmc.pvpFlag
            val translationKey = if (rsmc.pvpFlag) "info.combat.pvp_enabled" else "info.combat.pvp_disabled"
            player.func_145747_a(TranslationTextComponent(translationKey))
            RSMCPacketHandler.sendToServer(TogglePVPMessage(player.func_145782_y(), rsmc.pvpFlag))
        }
        keyBinding("key.special_attack", GLFW.GLFW_KEY_C) {
            val rsmc = Minecraft.func_71410_x().field_71439_g.rsmc

            // Any state other than INACTIVE maps to INACTIVE. rsmc.specialState itself is not
            // changed here; only the request is sent to the server.
            val newState: SpecialAttackState = if (rsmc.specialState == SpecialAttackState.INACTIVE) {
                SpecialAttackState.ACTIVE
            } else {
                SpecialAttackState.INACTIVE
            }

            RSMCPacketHandler.sendToServer(SetSpecialState(Minecraft.func_71410_x().field_71439_g.func_145782_y(), newState))
        }
    }

    fun onSetupClient(event: FMLClientSetupEvent) {
        keyBindings.forEach { ClientRegistry.registerKeyBinding(it) }
    }

    @SubscribeEvent
    fun onKeyPress(event: KeyInputEvent) {
        // The list is scanned in insertion order. The break means at most one action runs per
        // event, even if several bindings pass func_151468_f().
        for (keyBinding in keyBindings) {
            if (keyBinding.func_151468_f()) {
                keyBinding.onPress(event)
                break
            }
        }
    }

    private fun keyBinding(desc: String, keyCode: Int, onPress: (KeyInputEvent) -> Unit) {
        val keyBinding = RSMCKeyBinding(desc, keyCode, "key.categories.rsmc", onPress)
        keyBindings.add(keyBinding)
    }

    /**
     * A Forge KeyBinding that also carries its action. Every binding gets the category
     * key.categories.rsmc.
     */
    private class RSMCKeyBinding(desc: String, keyCode: Int, category: String, val onPress: (KeyInputEvent) -> Unit) :
        KeyBinding(desc, keyCode, category)

}
