/*
 * Sends an entity id and a float amount. On the client, the handler finds that entity in the
 * current world and spawns a splat particle carrying the amount above it.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * Shows a number over an entity: damage below zero, healing above, zero for a miss.
 */
class EntityHealHurtMessage(val entityId: Int, val amount: Float) {
    companion object : GenericPacketHandler<EntityHealHurtMessage>() {
        override fun getMessageClass() = EntityHealHurtMessage::class.java

        override fun encode(packet: EntityHealHurtMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeFloat(packet.amount)
        }

        /**
         * Reads the fields in the order encode wrote them: id first, then amount.
         */
        override fun decode(buffer: PacketBuffer) = buffer.run {
            EntityHealHurtMessage(readInt(), readFloat())
        }

        override fun handleClient(packet: EntityHealHurtMessage): Unit = Minecraft.func_71410_x().run {
            val world = this.field_71441_e
            // If this client has no entity with that id, nothing is shown.
            val entity = world.func_73045_a(packet.entityId) ?: return
            // toInt truncates toward zero, so -3.7 shows as -3, and 0.4 becomes 0, the value that
            // means a miss.
            world.func_195594_a(ParticleSplatData(packet.amount.toInt()), entity.field_70165_t, entity.field_70163_u + entity.func_213302_cg(), entity.field_70161_v, 0.0, 0.0, 0.0)
        }
    }
}
