/*
 * Applies a skill boost to any living entity on the client, not only the local player. The packet
 * holds entity id, skill name and boost, in that order both ways. handleClient returns early when
 * the id has no LivingEntity in the client world or the name isn't in Skills; otherwise it passes
 * the boost to that skill's boostLevel.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer

class SetSkillBoost(private val entityId: Int, private val skillName: String, private val boost: Int) {
    companion object : GenericPacketHandler<SetSkillBoost>() {
        override fun getMessageClass(): Class<SetSkillBoost> = SetSkillBoost::class.java

        override fun encode(packet: SetSkillBoost, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.func_180714_a(packet.skillName)
            buffer.writeInt(packet.boost)
        }

        override fun decode(buffer: PacketBuffer): SetSkillBoost {
            return SetSkillBoost(buffer.readInt(), buffer.readStringSafe(), buffer.readInt())
        }

        override fun handleClient(packet: SetSkillBoost) {
            val entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(packet.entityId) as? LivingEntity ?: return
            val skill = Skills[packet.skillName] ?: return
            entity.rsmc.skills[skill].boostLevel(packet.boost)
        }
    }
}
