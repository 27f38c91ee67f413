/*
 * Sets the client player's current level in one skill, which is named by string. The name is
 * written before the level and read back in that order. handleClient looks the name up in Skills.
 * A known skill gets setCurrentLevel on the local player's skill data. An unknown name is only
 * logged as an error and changes nothing.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

class SetLevelMessage(private val skillName: String, private val level: Int) {
    companion object : GenericPacketHandler<SetLevelMessage>() {
        override fun getMessageClass(): Class<SetLevelMessage> = SetLevelMessage::class.java

        override fun encode(packet: SetLevelMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillName)
            buffer.writeInt(packet.level)
        }

        override fun decode(buffer: PacketBuffer): SetLevelMessage {
            return SetLevelMessage(buffer.readStringSafe(), buffer.readInt())
        }

        override fun handleClient(packet: SetLevelMessage) {
            val player = Minecraft.func_71410_x().field_71439_g
            val skill = Skills[packet.skillName]
            if (skill != null) {
                player.rsmc.skills.getSkill(skill).setCurrentLevel(packet.level)
            } else {
                LOGGER.error("received invalid skill packet from server for ${packet.skillName}")
            }
        }
    }
}
