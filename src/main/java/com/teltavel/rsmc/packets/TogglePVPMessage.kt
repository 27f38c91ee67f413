/*
 * Keeps a living entity's rsmc.pvpFlag in step between client and server. A client sends an entity
 * id and the value it wants. The server applies it only to the sender's own entity and then
 * broadcasts a new message with that entity's id to every client, where handleClient sets the same
 * flag locally. encode and decode must keep the same order: an int, then a boolean.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

class TogglePVPMessage(private val entityId: Int, private val newValue: Boolean) {
    companion object: GenericPacketHandler<TogglePVPMessage>() {
        override fun getMessageClass(): Class<TogglePVPMessage> = TogglePVPMessage::class.java

        override fun encode(packet: TogglePVPMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeBoolean(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer): TogglePVPMessage {
            return TogglePVPMessage(buffer.readInt(), buffer.readBoolean())
        }

        override fun handleServer(packet: TogglePVPMessage, player: ServerPlayerEntity?) {
            player?.let { player ->
                val entity = player.field_70170_p?.func_73045_a(packet.entityId) as? LivingEntity
                // takeIf compares the looked-up entity with the sender, so a message naming any
                // other entity id is dropped with no change and no broadcast.
                entity?.takeIf { it == player }?.let {
                    entity.rsmc.pvpFlag = packet.newValue
                    // The broadcast goes to all clients, the sender included, so the sender's
                    // client copy is also set through handleClient.
                    RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), TogglePVPMessage(it.func_145782_y(), packet.newValue))
                }
            }
        }

        override fun handleClient(packet: TogglePVPMessage) {
            // If the cast fails, for example when the id names no living entity on this client,
            // entity is null and nothing is set.
            val entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.entityId) as? LivingEntity
            entity?.let {
                it.rsmc.pvpFlag = packet.newValue
            }
        }
    }
}
