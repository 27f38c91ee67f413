/*
 * Mirrors a living entity's prayer state to clients as an NBT compound tagged with the entity id;
 * TogglePrayerMessage broadcasts it after each toggle. The fields go id then compound in both
 * directions, with an empty compound when none is read. handleClient drops ids that don't resolve
 * to a LivingEntity and otherwise has the entity's prayer data read the compound.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

/**
 * Sends an entity's prayer state (bound prayers, points, active) to clients.
 */
class SendPrayersMessage(private val entityId: Int, val nbt: CompoundNBT) {
    companion object : GenericPacketHandler<SendPrayersMessage>() {
        override fun getMessageClass() = SendPrayersMessage::class.java

        override fun encode(packet: SendPrayersMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_150786_a(packet.nbt)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            SendPrayersMessage(readInt(), func_150793_b() ?: CompoundNBT())
        }

        override fun handleClient(packet: SendPrayersMessage): Unit = Minecraft.func_71410_x().run {
            val entity = this.field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            entity.rsmc.prayer.readFromNBT(packet.nbt)
        }
    }
}
