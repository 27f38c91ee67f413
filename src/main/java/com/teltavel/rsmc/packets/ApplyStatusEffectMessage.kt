/*
 * Carries a status effect instance for an entity id. Encoding writes the id and then the instance
 * as an NBT tag, and decoding must read them back in that same order.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class ApplyStatusEffectMessage(val entityId: Int, val instance: StatusEffectInstance) {
    companion object : GenericPacketHandler<ApplyStatusEffectMessage>() {
        override fun getMessageClass(): Class<ApplyStatusEffectMessage> {
            return ApplyStatusEffectMessage::class.java
        }

        override fun encode(packet: ApplyStatusEffectMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            val tag = CompoundNBT()
            packet.instance.writeToNBT(tag)
            buffer.func_150786_a(tag)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            // A null tag is replaced with an empty CompoundNBT, so readFromNBT always gets a tag,
            // even an empty one.
            ApplyStatusEffectMessage(readInt(), StatusEffectInstance.readFromNBT(func_150793_b() ?: CompoundNBT()))
        }

        override fun handleClient(packet: ApplyStatusEffectMessage): Unit = Minecraft.func_71410_x().run {
            val player = this.field_71439_g
            // An id that func_73045_a cannot resolve ends the handler without applying the effect.
            val entityToUpdate = player.field_70170_p.func_73045_a(packet.entityId) ?: return
            StatusEffects.applyStatusEffectToEntity(packet.instance, entityToUpdate)
        }
    }
}
