/*
 * Lets a client toggle whether one of its skills is tracked, naming the skill by a string. The
 * server resolves the name through Skills.get and toggles that skill in the sender's rsmc.skills.
 * An unknown name is logged as an error and changes nothing. Only handleServer is overridden here.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class TrackSkillMessage(private val skillName: String) {
    companion object : GenericPacketHandler<TrackSkillMessage>() {
        override fun getMessageClass(): Class<TrackSkillMessage> = TrackSkillMessage::class.java

        override fun encode(packet: TrackSkillMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillName)
        }

        override fun decode(buffer: PacketBuffer): TrackSkillMessage {
            // decode reads back the single string that encode writes, passing 32767 to the read
            // call.
            return TrackSkillMessage(buffer.func_150789_c(32767))
        }

        override fun handleServer(packet: TrackSkillMessage, player: ServerPlayerEntity?) {
            player?.let {
                val skill = Skills.get(packet.skillName)
                if (skill != null) {
                    // Because this toggles, receiving the same message twice returns the skill to
                    // its earlier tracked state.
                    it.rsmc.skills.toggleTracked(skill)
                } else {
                    LOGGER.error("received invalid skill packet from client for " + packet.skillName)
                }
            }
        }
    }
}
