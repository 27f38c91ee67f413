/*
 * Sends a new prayer-point value for one living entity to the client. The packet carries the
 * entity id and the new value. On the client, the id is looked up in the current world and the
 * value is written into that entity's prayer data. A need-prayer-points message is shown to the
 * entity once the value is zero or below.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent

class SetPrayerPoints(private val entityId: Int, val newValue: Double) {
    companion object : GenericPacketHandler<SetPrayerPoints>()
    {

        override fun getMessageClass() = SetPrayerPoints::class.java

        override fun encode(packet: SetPrayerPoints, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer): SetPrayerPoints {
            val entityId = buffer.readInt()
            val newValue = buffer.readDouble()

            return SetPrayerPoints(entityId, newValue)
        }

        override fun handleClient(packet: SetPrayerPoints) {
            val world = Minecraft.func_71410_x().field_71441_e
            // The handler stops when the id resolves to no entity or to an entity that is not a
            // LivingEntity.
            val entity = world.func_73045_a(packet.entityId) as? LivingEntity ?: return

            entity.rsmc.prayer.prayerPoints = packet.newValue
            if (packet.newValue <= 0.0) {
                entity.func_145747_a(TranslationTextComponent("info.need_prayer_points"))
            }
        }
    }

}
