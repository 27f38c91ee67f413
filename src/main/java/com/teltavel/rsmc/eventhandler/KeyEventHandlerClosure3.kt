/*
 * Key action that opens a new ScreenPrayers on the client directly, with no server round trip.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.screen.ScreenPrayers
import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.InputEvent.KeyInputEvent

internal object KeyEventHandlerClosure3 : (KeyInputEvent) -> Unit {
    override fun invoke(event: KeyInputEvent) {
        Minecraft.func_71410_x().func_147108_a(ScreenPrayers())
    }
}
