/*
 * Replaces the client player's goldPieces with the server's count. A single int is written and
 * read, and handleClient assigns it directly to the local player's data, so the value is an
 * absolute total, not a change.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

class SetPlayerCoinsMessage(private val goldPieces: Int) {
    companion object : GenericPacketHandler<SetPlayerCoinsMessage>() {
        override fun getMessageClass(): Class<SetPlayerCoinsMessage> = SetPlayerCoinsMessage::class.java

        override fun encode(packet: SetPlayerCoinsMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.goldPieces)
        }

        override fun decode(buffer: PacketBuffer): SetPlayerCoinsMessage {
            return SetPlayerCoinsMessage(buffer.readInt())
        }

        override fun handleClient(packet: SetPlayerCoinsMessage) {
            Minecraft.func_71410_x().field_71439_g.rsmc.goldPieces = packet.goldPieces
        }
    }
}
