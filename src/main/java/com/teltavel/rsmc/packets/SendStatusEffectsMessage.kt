/*
 * Mirrors an entity's status-effect capability from server to client as an NBT compound tagged
 * with the entity id. encode writes the id and then the compound, and decode reads them in the
 * same order, using an empty compound when none was read. handleClient finds the entity in the
 * client world and has its capability read the compound.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.capability.Capabilities
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

/**
 * Sends an entity's status effects to clients.
 */
class SendStatusEffectsMessage(private val entityId: Int, val nbt: CompoundNBT) {
    companion object : GenericPacketHandler<SendStatusEffectsMessage>() {
        override fun getMessageClass() = SendStatusEffectsMessage::class.java

        override fun encode(packet: SendStatusEffectsMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_150786_a(packet.nbt)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            SendStatusEffectsMessage(readInt(), func_150793_b() ?: CompoundNBT())
        }

        override fun handleClient(packet: SendStatusEffectsMessage): Unit = Minecraft.func_71410_x().run {
            // An id with no entity in the client world drops the update silently.
            val entity = this.field_71441_e.func_73045_a(packet.entityId) ?: return
            // The capability reference is nullable; when it is null the update is dropped too.
            val capability = Capabilities.STATUS_EFFECTS ?: return
            entity.getCapability(capability).ifPresent { it.readFromNBT(packet.nbt) }
        }
    }
}
