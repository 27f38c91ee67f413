/*
 * Client request to toggle one prayer by name; the server applies it and then broadcasts the
 * result. handleServer stops silently at each failed step: a null player, an unknown prayer name,
 * or checkAndNotify rejecting the player's requirements.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Asks the server to bind or unbind one of the player's prayers (the prayer screen)
 */
class TogglePrayerMessage(val prayerName: String) {
    companion object : GenericPacketHandler<TogglePrayerMessage>() {
        override fun getMessageClass() = TogglePrayerMessage::class.java

        override fun encode(packet: TogglePrayerMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.prayerName)
        }

        override fun decode(buffer: PacketBuffer) = TogglePrayerMessage(buffer.func_150789_c(64))

        override fun handleServer(packet: TogglePrayerMessage, player: ServerPlayerEntity?) {
            if (player == null) return
            val prayer = Prayers[packet.prayerName] ?: return
            if (!prayer.requirements.checkAndNotify(player)) return
            val manager = player.rsmc.prayer
            manager.togglePrayer(prayer)
            // active follows the bound set: unbinding the last prayer turns prayer off, and
            // binding any prayer turns it on.
            manager.active = manager.boundPrayers.isNotEmpty()
            val nbt = CompoundNBT()
            manager.writeToNBT(nbt)
            // The full prayer state goes to every client, not just this player, so other players
            // see the change too.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(player.func_145782_y(), nbt))
        }
    }
}
