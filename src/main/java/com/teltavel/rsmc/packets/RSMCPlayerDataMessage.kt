/*
 * Syncs one player's RSMCData to clients. encode writes the player's entity id and the data as an
 * NBT compound. decode rebuilds a fresh RSMCData from that compound. The client looks the id up in
 * its world and sets the data on that player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setPlayerRSMC
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class RSMCPlayerDataMessage(private val entityId: Int, private val data: RSMCData) {
    companion object : GenericPacketHandler<RSMCPlayerDataMessage>() {
        override fun getMessageClass(): Class<RSMCPlayerDataMessage> = RSMCPlayerDataMessage::class.java

        override fun encode(packet: RSMCPlayerDataMessage, buffer: PacketBuffer) {
            // The id is written before the tag, the order decode reads them in.
            buffer.writeInt(packet.entityId)
            val tag = CompoundNBT()
            packet.data.writeToNBT(tag)
            buffer.func_150786_a(tag)
        }

        override fun decode(buffer: PacketBuffer): RSMCPlayerDataMessage {
            val entityId = buffer.readInt()
            val data = RSMCData()
            // A null tag is read as an empty compound, so decoding still yields an RSMCData.
            data.readFromNBT(buffer.func_150793_b() ?: CompoundNBT())
            return RSMCPlayerDataMessage(entityId, data)
        }

        override fun handleClient(packet: RSMCPlayerDataMessage) {
            // Nothing happens if this client does not know the id or if the id belongs to an
            // entity that is not a player.
            val player = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.entityId) as? PlayerEntity ?: return
            player.setPlayerRSMC(packet.data)
        }
    }
}
