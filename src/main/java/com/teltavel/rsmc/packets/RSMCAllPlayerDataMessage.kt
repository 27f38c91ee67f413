/*
 * Sends the data of many players in one message. encode writes a count and then, for each player,
 * the key's uuid and the data written into an NBT compound. decode rebuilds a fresh map of
 * RSMCData from that. The client passes the map to setAllPlayerData with true.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setAllPlayerData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class RSMCAllPlayerDataMessage(private val data: HashMap<PlayerKey, RSMCData>) {
    companion object : GenericPacketHandler<RSMCAllPlayerDataMessage>() {
        override fun getMessageClass(): Class<RSMCAllPlayerDataMessage> = RSMCAllPlayerDataMessage::class.java

        override fun encode(packet: RSMCAllPlayerDataMessage, buffer: PacketBuffer) {
            // The count comes first so that decode knows how many entries to read.
            buffer.writeInt(packet.data.size)
            packet.data.forEach { (key, data) ->
                buffer.func_179252_a(key.uuid)
                val tag = CompoundNBT()
                data.writeToNBT(tag)
                // The data travels as a whole compound, so any field writeToNBT adds is carried
                // without changes here.
                buffer.func_150786_a(tag)
            }
        }

        override fun decode(buffer: PacketBuffer): RSMCAllPlayerDataMessage {
            val map = HashMap<PlayerKey, RSMCData>()
            repeat(buffer.readInt()) {
                val key = PlayerKey(buffer.func_179253_g())
                val data = RSMCData()
                // A null tag is read as an empty compound, so that player gets an RSMCData read
                // from nothing instead of a failure.
                data.readFromNBT(buffer.func_150793_b() ?: CompoundNBT())
                map[key] = data
            }
            return RSMCAllPlayerDataMessage(map)
        }

        override fun handleClient(packet: RSMCAllPlayerDataMessage) {
            // Runs only on the client; no handleServer is defined, so a copy sent to the server
            // does nothing.
            setAllPlayerData(true, packet.data)
        }
    }
}
