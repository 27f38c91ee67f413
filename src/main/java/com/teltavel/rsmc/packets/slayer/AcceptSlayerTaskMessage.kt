/*
 * Client request to accept a slayer task. The gem key is written before the task index and read
 * back in that order. handleServer passes both, together with the player, to acceptTask on the
 * player's slayer data. When the player is null, the safe-call chain skips the call entirely.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

/**
 * The player takes the task offered at [index] by the slayer gem [key].
 */
class AcceptSlayerTaskMessage(private val key: String, private val index: Int) {
    companion object : GenericPacketHandler<AcceptSlayerTaskMessage>() {
        override fun getMessageClass(): Class<AcceptSlayerTaskMessage> = AcceptSlayerTaskMessage::class.java

        override fun encode(packet: AcceptSlayerTaskMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.key)
            buffer.writeInt(packet.index)
        }

        override fun decode(buffer: PacketBuffer): AcceptSlayerTaskMessage =
            AcceptSlayerTaskMessage(buffer.readStringSafe(), buffer.readInt())

        override fun handleServer(packet: AcceptSlayerTaskMessage, player: ServerPlayerEntity?) {
            player?.rsmc?.slayer?.acceptTask(packet.key, packet.index, player)
        }
    }
}
