/*
 * Asks the server to refund an exchange offer by UUID for the sending player. The server passes
 * the id and sender to ItemExchange.refundOffer and then broadcasts a DeleteExchangeOffer for that
 * id so every client removes its copy. The steps match FinalizeExchangeOffer except for which
 * ItemExchange call is made.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor
import java.util.UUID

class RefundExchangeOffer(private val id: UUID) {
    companion object: GenericPacketHandler<RefundExchangeOffer>() {
        override fun getMessageClass(): Class<RefundExchangeOffer> = RefundExchangeOffer::class.java

        override fun encode(
            packet: RefundExchangeOffer,
            buffer: PacketBuffer
        ) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer): RefundExchangeOffer {
            return RefundExchangeOffer(buffer.func_179253_g())
        }

        override fun handleServer(
            packet: RefundExchangeOffer,
            player: ServerPlayerEntity?
        ) {
            if (player == null) {
                return
            }

            // No result of refundOffer is checked, so once it returns the deletion is broadcast
            // whatever the offer's state was.
            ItemExchange.refundOffer(packet.id, player)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), DeleteExchangeOffer(packet.id))
        }
    }
}
