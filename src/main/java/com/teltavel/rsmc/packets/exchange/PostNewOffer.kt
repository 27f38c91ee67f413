/*
 * Carries one exchange offer to a client as NBT, where handleClient adds it to the local
 * ItemExchange. encode writes the offer into a new CompoundNBT, and decode rebuilds it through
 * ExchangeOffer.read. Only handleClient is overridden, so nothing here acts on the server side.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ExchangeOffer
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class PostNewOffer(private val offer: ExchangeOffer?) {
    companion object: GenericPacketHandler<PostNewOffer>() {
        override fun getMessageClass(): Class<PostNewOffer> = PostNewOffer::class.java

        override fun encode(
            packet: PostNewOffer,
            buffer: PacketBuffer
        ) {
            val compound = CompoundNBT()
            // A null offer still sends an empty compound, which decode passes to
            // ExchangeOffer.read like any other compound.
            packet.offer?.write(compound)
            buffer.func_150786_a(compound)
        }

        override fun decode(buffer: PacketBuffer): PostNewOffer {
            // The !! throws if the buffer yields no compound, instead of producing a packet.
            val nbt = buffer.func_150793_b()!!
            return PostNewOffer(ExchangeOffer.read(nbt))
        }

        override fun handleClient(packet: PostNewOffer) {
            packet.offer?.let { ItemExchange.addOffer(it) }
        }
    }
}
