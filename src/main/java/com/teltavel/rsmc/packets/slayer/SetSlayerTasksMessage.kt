/*
 * Sends the tasks offered under one slayer key to the client player; empty slots are null.
 * handleClient stores the whole array with setTasks on the local player's slayer data.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

class SetSlayerTasksMessage(private val key: String, private val tasks: Array<String?>) {
    companion object : GenericPacketHandler<SetSlayerTasksMessage>() {
        override fun getMessageClass(): Class<SetSlayerTasksMessage> = SetSlayerTasksMessage::class.java

        override fun encode(packet: SetSlayerTasksMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.key)
            buffer.writeInt(packet.tasks.size)
            packet.tasks.forEach {
                // Each slot is a presence flag, followed by the string only when present. For
                // example, ["a", null] writes count 2, true, "a", false.
                buffer.writeBoolean(it != null)
                if (it != null) buffer.func_180714_a(it)
            }
        }

        override fun decode(buffer: PacketBuffer): SetSlayerTasksMessage {
            val key = buffer.readStringSafe()
            val tasks = Array(buffer.readInt()) { if (buffer.readBoolean()) buffer.readStringSafe() else null }
            return SetSlayerTasksMessage(key, tasks)
        }

        override fun handleClient(packet: SetSlayerTasksMessage) {
            Minecraft.func_71410_x().field_71439_g.rsmc.slayer.setTasks(packet.key, packet.tasks)
        }
    }
}
