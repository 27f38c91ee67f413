/*
 * Sets or clears the client player's current slayer assignment. A present assignment travels as an
 * NBT compound that it writes itself. For no assignment, encode passes null, and decode maps an
 * absent compound back to null, so clearing uses the same packet. handleClient assigns the result
 * to the local player's slayer data.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class SetSlayerAssignmentMessage(private val assignment: SlayerAssignment?) {
    companion object : GenericPacketHandler<SetSlayerAssignmentMessage>() {
        override fun getMessageClass(): Class<SetSlayerAssignmentMessage> = SetSlayerAssignmentMessage::class.java

        override fun encode(packet: SetSlayerAssignmentMessage, buffer: PacketBuffer) {
            buffer.func_150786_a(packet.assignment?.let { CompoundNBT().also { tag -> it.writeToNBT(tag) } })
        }

        override fun decode(buffer: PacketBuffer): SetSlayerAssignmentMessage {
            return SetSlayerAssignmentMessage(buffer.func_150793_b()?.let { SlayerAssignment.readFromNBT(it) })
        }

        override fun handleClient(packet: SetSlayerAssignmentMessage) {
            Minecraft.func_71410_x().field_71439_g.rsmc.slayer.currentAssignment = packet.assignment
        }
    }
}
