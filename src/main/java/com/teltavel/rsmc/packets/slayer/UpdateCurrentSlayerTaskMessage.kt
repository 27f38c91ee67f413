/*
 * A payload-free signal telling the client to refresh its current slayer task. As an object, it is
 * both the message and its handler: encode writes nothing and decode returns the same instance.
 * handleClient calls updateCurrentTask on the local player's slayer data.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

object UpdateCurrentSlayerTaskMessage : GenericPacketHandler<UpdateCurrentSlayerTaskMessage>() {
    override fun getMessageClass(): Class<UpdateCurrentSlayerTaskMessage> = UpdateCurrentSlayerTaskMessage::class.java

    override fun encode(packet: UpdateCurrentSlayerTaskMessage, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): UpdateCurrentSlayerTaskMessage = UpdateCurrentSlayerTaskMessage

    override fun handleClient(packet: UpdateCurrentSlayerTaskMessage) {
        val player = Minecraft.func_71410_x().field_71439_g
        player.rsmc.slayer.updateCurrentTask(player)
    }
}
