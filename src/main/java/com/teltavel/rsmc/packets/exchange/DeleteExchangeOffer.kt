/*
 * Removes an item-exchange offer by UUID. A client asks the server, which deletes the offer from
 * ItemExchange and relays a new DeleteExchangeOffer with the same id to all clients. Each client's
 * handleClient then deletes its own copy. FinalizeExchangeOffer and RefundExchangeOffer also send
 * this same message type as their deletion broadcast.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor
import java.util.UUID

class DeleteExchangeOffer(private val id: UUID) {
    companion object : GenericPacketHandler<DeleteExchangeOffer>() {
        override fun getMessageClass(): Class<DeleteExchangeOffer> = DeleteExchangeOffer::class.java

        override fun encode(packet: DeleteExchangeOffer, buffer: PacketBuffer) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer): DeleteExchangeOffer {
            return DeleteExchangeOffer(buffer.func_179253_g())
        }

        override fun handleServer(
            packet: DeleteExchangeOffer,
            player: ServerPlayerEntity?
        ) {
            // Comparing with != true covers both a null sender and a false result from
            // func_211513_k(2). In either case nothing is deleted or broadcast.
            if (player?.func_211513_k(2) != true) return
            ItemExchange.deleteOffer(packet.id)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), DeleteExchangeOffer(packet.id))
        }

        override fun handleClient(packet: DeleteExchangeOffer) {
            ItemExchange.deleteOffer(packet.id)
        }
    }
}
