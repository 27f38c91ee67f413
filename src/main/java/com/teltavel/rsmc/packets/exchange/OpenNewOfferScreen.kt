/*
 * A request with no payload that a client sends to open the new-offer screen. Being a singleton,
 * it encodes nothing and decodes to itself. The server answers through Forge's
 * NetworkHooks.openGui with NewOfferContainerProvider, which builds the ContainerNewOffer for that
 * player and opens the matching screen on their client.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkHooks

object OpenNewOfferScreen : GenericPacketHandler<OpenNewOfferScreen>() {
    override fun getMessageClass(): Class<OpenNewOfferScreen> = OpenNewOfferScreen::class.java

    override fun encode(packet: OpenNewOfferScreen, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): OpenNewOfferScreen = OpenNewOfferScreen

    override fun handleServer(
        packet: OpenNewOfferScreen,
        player: ServerPlayerEntity?
    ) {
        if (player == null) {
            return
        }
        NetworkHooks.openGui(player, NewOfferContainerProvider)
    }
}
