/*
 * Key action that requests the equipment screen from the server; nothing opens client-side here.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.packets.OpenEquipmentScreen
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraftforge.client.event.InputEvent.KeyInputEvent

internal object KeyEventHandlerClosure4 : (KeyInputEvent) -> Unit {
    override fun invoke(event: KeyInputEvent) {
        RSMCPacketHandler.sendToServer(OpenEquipmentScreen)
    }
}
