/*
 * Tells a client the cooldown value stored under a key for one living entity. The fields go out as
 * id, key and value and are read back in that order. handleClient drops the packet when the id
 * doesn't resolve to a LivingEntity in the client world; otherwise it stores the value with
 * setCooldown.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.setCooldown
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer

class SetCooldown(private val entityId: Int, private val key: String, private val value: Long) {
    companion object : GenericPacketHandler<SetCooldown>() {
        override fun getMessageClass(): Class<SetCooldown> = SetCooldown::class.java

        override fun encode(packet: SetCooldown, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_180714_a(packet.key)
            buffer.writeLong(packet.value)
        }

        override fun decode(buffer: PacketBuffer): SetCooldown {
            return SetCooldown(buffer.readInt(), buffer.readStringSafe(), buffer.readLong())
        }

        override fun handleClient(packet: SetCooldown) {
            val entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            entity.setCooldown(packet.key, packet.value)
        }
    }
}
