/*
 * Copies the item exchange's state to a client as one NBT compound. decode falls back to an empty
 * compound when none is read. handleClient hands the compound to ItemExchange.read, which is the
 * only place the received data goes.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

/**
 * The exchange's offers, sent to a client when it joins
 */
class SyncItemExchanges(private val nbt: CompoundNBT) {
    companion object : GenericPacketHandler<SyncItemExchanges>() {
        override fun getMessageClass(): Class<SyncItemExchanges> = SyncItemExchanges::class.java

        override fun encode(packet: SyncItemExchanges, buffer: PacketBuffer) {
            buffer.func_150786_a(packet.nbt)
        }

        override fun decode(buffer: PacketBuffer): SyncItemExchanges {
            return SyncItemExchanges(buffer.func_150793_b() ?: CompoundNBT())
        }

        override fun handleClient(packet: SyncItemExchanges) {
            ItemExchange.read(packet.nbt)
        }
    }
}
