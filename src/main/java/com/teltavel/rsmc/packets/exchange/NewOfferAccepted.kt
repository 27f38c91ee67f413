/*
 * A message with no payload that tells the server the player has confirmed a new offer. Since it
 * is a singleton object, encode writes nothing and decode returns the same instance. The server
 * then calls postOffer on the player's open container, but only if that container is a
 * ContainerNewOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ContainerNewOffer
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

object NewOfferAccepted : GenericPacketHandler<NewOfferAccepted>() {
    override fun getMessageClass(): Class<NewOfferAccepted> = NewOfferAccepted::class.java

    override fun encode(packet: NewOfferAccepted, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): NewOfferAccepted = NewOfferAccepted

    override fun handleServer(
        packet: NewOfferAccepted,
        player: ServerPlayerEntity?
    ) {
        if (player == null) {
            return
        }

        // If field_71070_bA holds any other container type, the as? cast yields null and the
        // message is ignored.
        val container = player.field_71070_bA as? ContainerNewOffer
        container?.let {
            it.postOffer()
        }
    }
}
