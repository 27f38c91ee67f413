/*
 * Completes an exchange offer by UUID on behalf of the player who sent it. The server hands the id
 * and the player to ItemExchange.finalizeOffer. It then tells every client to drop the offer by
 * broadcasting a DeleteExchangeOffer rather than a message of this type. Only handleServer is
 * overridden, and a null sender returns before anything happens.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor
import java.util.UUID

class FinalizeExchangeOffer(private val id: UUID) {
    companion object: GenericPacketHandler<FinalizeExchangeOffer>() {
        override fun getMessageClass(): Class<FinalizeExchangeOffer> = FinalizeExchangeOffer::class.java

        override fun encode(
            packet: FinalizeExchangeOffer,
            buffer: PacketBuffer
        ) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer): FinalizeExchangeOffer {
            return FinalizeExchangeOffer(buffer.func_179253_g())
        }

        override fun handleServer(
            packet: FinalizeExchangeOffer,
            player: ServerPlayerEntity?
        ) {
            if (player == null) {
                return
            }

            // No result of finalizeOffer is checked, so the deletion broadcast follows whenever
            // this call returns.
            ItemExchange.finalizeOffer(packet.id, player)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), DeleteExchangeOffer(packet.id))
        }
    }
}
