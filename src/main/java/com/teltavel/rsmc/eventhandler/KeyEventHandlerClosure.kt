/*
 * Key action that opens a new ScreenSkills for the client's field_71439_g straight away, with no
 * message to the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.screen.skills.ScreenSkills
import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.InputEvent.KeyInputEvent

internal object KeyEventHandlerClosure : (KeyInputEvent) -> Unit {
    override fun invoke(event: KeyInputEvent) {
        val minecraft = Minecraft.func_71410_x()
        minecraft.func_147108_a(ScreenSkills(minecraft.field_71439_g))
    }
}
