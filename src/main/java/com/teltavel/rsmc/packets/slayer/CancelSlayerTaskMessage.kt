/*
 * Signal handled on the server that cancels the sending player's slayer assignment. It carries no
 * data, so encode writes nothing and decode returns the singleton object itself. The safe calls
 * make the handler do nothing when there is no player.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

object CancelSlayerTaskMessage: GenericPacketHandler<CancelSlayerTaskMessage>() {

    override fun getMessageClass() = CancelSlayerTaskMessage::class.java

    override fun encode(packet: CancelSlayerTaskMessage, buffer: PacketBuffer) {

    }

    override fun decode(buffer: PacketBuffer): CancelSlayerTaskMessage {
        return CancelSlayerTaskMessage
    }

    override fun handleServer(packet: CancelSlayerTaskMessage, player: ServerPlayerEntity?) {
        player?.rsmc?.slayer?.cancelAssignment()
    }
}
