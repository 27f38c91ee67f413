/*
 * Sends an experience gain for one skill of one entity, identified by entity id and skill name.
 * encode and decode must keep the same field order (int, string, double, boolean). On receipt the
 * client adds the XP through the entity's rsmc skill data, passing postEvent through unchanged.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer

class ExperienceMessage(private val entityId: Int, private val skillName: String, private val experience: Double, private val postEvent: Boolean) {

    companion object : GenericPacketHandler<ExperienceMessage>() {
        override fun getMessageClass(): Class<ExperienceMessage> {
            return ExperienceMessage::class.java
        }

        override fun encode(packet: ExperienceMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_180714_a(packet.skillName)
            buffer.writeDouble(packet.experience)
            buffer.writeBoolean(packet.postEvent)
        }

        override fun decode(buffer: PacketBuffer): ExperienceMessage = buffer.run {
            ExperienceMessage(readInt(), func_218666_n(), readDouble(), readBoolean())
        }

        override fun handleClient(packet: ExperienceMessage) {
            val world = Minecraft.func_71410_x().field_71441_e
            // A missing entity or one that is not a LivingEntity is skipped silently.
            val entity = world.func_73045_a(packet.entityId) as? LivingEntity ?: return
            val skillName = packet.skillName
            val skill = Skills[skillName]
            // The skill is looked up by name, so a name the client's Skills registry lacks only
            // logs an error and the XP is dropped.
            if (skill != null) {
                entity.rsmc.skills[skill].addXP(packet.experience, entity, packet.postEvent)
            } else {
                LOGGER.error("received invalid skill packet from server for $skillName")
            }
        }
    }

}
