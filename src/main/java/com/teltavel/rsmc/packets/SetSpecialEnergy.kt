/*
 * Carries an entity's special energy as an absolute value. useAndSend spends energy and then
 * broadcasts the result, and handleClient overwrites the receiving side's value with it.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

class SetSpecialEnergy(private val entityId: Int, val newValue: Double) {
    companion object : GenericPacketHandler<SetSpecialEnergy>() {
        override fun getMessageClass(): Class<SetSpecialEnergy> {
            return SetSpecialEnergy::class.java
        }

        override fun encode(packet: SetSpecialEnergy, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            SetSpecialEnergy(readInt(), readDouble())
        }

        override fun handleClient(packet: SetSpecialEnergy): Unit = Minecraft.func_71410_x().run {
            val entityToUpdate = this.field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            // The value replaces the current energy rather than being added to it, so each packet
            // carries the full new total.
            entityToUpdate.rsmc.specialEnergy = packet.newValue
        }

        /**
         * useEnergy must run first so that the value read for the packet is the amount left after
         * the attack. It is sent to all players through PacketDistributor.ALL.
         */
        fun useAndSend(specialAttack: SpecialAttack, entity: LivingEntity) {
            specialAttack.useEnergy(entity)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(entity.func_145782_y(), entity.rsmc.specialEnergy))
        }
    }
}
