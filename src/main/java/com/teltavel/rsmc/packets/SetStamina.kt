/*
 * Pushes an entity's stamina points to the receiving side as an absolute value. Encoding writes
 * the entity id then the value, and decoding reads them in the same order.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer

class SetStamina(private val entityId: Int, val newValue: Double) {
    companion object : GenericPacketHandler<SetStamina>() {
        override fun getMessageClass(): Class<SetStamina> {
            return SetStamina::class.java
        }

        override fun encode(packet: SetStamina, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            SetStamina(readInt(), readDouble())
        }

        override fun handleClient(packet: SetStamina): Unit = Minecraft.func_71410_x().run {
            // Ids that do not resolve to a LivingEntity are skipped. For a resolved entity the
            // received value overwrites its current stamina.
            val entityToUpdate = field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            entityToUpdate.rsmc.staminaPoints = packet.newValue
        }
    }
}
