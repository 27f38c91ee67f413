/*
 * Syncs an entity's special attack state, sent as the enum constant's name. A request reaching
 * handleServer is checked and then passed to toggle, which sets the state and broadcasts it to all
 * players. handleClient applies whatever state arrives without checks.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

class SetSpecialState(private val entityId: Int, val newValue: SpecialAttackState) {
    companion object : GenericPacketHandler<SetSpecialState>() {
        override fun getMessageClass(): Class<SetSpecialState> {
            return SetSpecialState::class.java
        }

        override fun encode(packet: SetSpecialState, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_180714_a(packet.newValue.name)
        }

        override fun decode(buffer: PacketBuffer) = buffer.run {
            // A name that matches no SpecialAttackState constant makes valueOf throw instead of
            // producing a packet. Names longer than 32767 characters are refused by the read call.
            SetSpecialState(readInt(), SpecialAttackState.valueOf(func_150789_c(32767)))
        }

        override fun handleServer(packet: SetSpecialState, player: ServerPlayerEntity?) {
            // A null player or an id that does not resolve to a LivingEntity drops the request.
            val entityToUpdate = player?.field_70170_p?.func_73045_a(packet.entityId) as? LivingEntity ?: return
            // A player can only change their own state. A request naming any other entity id is
            // ignored.
            if (entityToUpdate !== player) return
            // The cooldown check only blocks turning the attack on, so a request for any other
            // state still goes through during the cooldown.
            if (entityToUpdate.hasCooldown("special_attack") && packet.newValue == SpecialAttackState.ACTIVE) {
                return //the special attack can't be activated while it is on cooldown.
            }
            toggle(entityToUpdate, packet.newValue)
        }

        override fun handleClient(packet: SetSpecialState) {
            val entityToUpdate = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            entityToUpdate.rsmc.specialState = packet.newValue
        }

        /**
         * The state is set locally first and then sent to every player, the sender included.
         */
        fun toggle(entity: LivingEntity, value: SpecialAttackState) {
            entity.rsmc.specialState = value
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialState(entity.func_145782_y(), value))
        }
    }
}
