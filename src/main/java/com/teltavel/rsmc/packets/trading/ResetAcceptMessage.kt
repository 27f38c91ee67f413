/*
 * Carries a request to clear both acceptance flags in a trade. The companion object writes and
 * reads the two UUID strings. On the server it clears the sender's flags, then relays a copy to
 * the named partner and to the sender. Each receiving client then clears its own flags and
 * re-enables the accept button.
 */
package com.teltavel.rsmc.packets.trading

import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import com.teltavel.rsmc.screen.ScreenTrading
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

data class ResetAcceptMessage(val yourUUID: String, val theirUUID: String) {

    companion object: GenericPacketHandler<ResetAcceptMessage>() {
        override fun getMessageClass(): Class<ResetAcceptMessage> {
            return ResetAcceptMessage::class.java
        }

        /**
         * Strings are written in the order decode reads them back, so changing only one side would
         * swap the two ids.
         */
        override fun encode(packet: ResetAcceptMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.yourUUID)
            buffer.func_180714_a(packet.theirUUID)
        }

        override fun decode(buffer: PacketBuffer): ResetAcceptMessage {
            return ResetAcceptMessage(buffer.readStringSafe(), buffer.readStringSafe())
        }

        override fun handleServer(packet: ResetAcceptMessage, player: ServerPlayerEntity?) {
            player?.let {
                (player.field_71070_bA as? ContainerTrading)?.apply {
                    yourOffer.accepted = false
                    theirOffer.accepted = false

                    // Flags are cleared before parsing, so a malformed partner id still resets the
                    // sender's server-side offers, but nothing is relayed.
                    val theirId = try {
                        UUID.fromString(packet.theirUUID)
                    } catch (e: IllegalArgumentException) {
                        return@apply
                    }
                    // The partner must resolve to a server player in the sender's world and still
                    // hold a trading container, or no packet goes out.
                    val them = player.field_70170_p.func_217371_b(theirId) as? ServerPlayerEntity ?: return@apply
                    if (them.field_71070_bA !is ContainerTrading) return@apply
                    RSMCPacketHandler.send(PacketDistributor.PLAYER.with { them }, packet.copy())
                    RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, packet.copy())
                }
            }
        }

        override fun handleClient(packet: ResetAcceptMessage) {
            (Minecraft.func_71410_x().field_71439_g.field_71070_bA as? ContainerTrading)?.apply {
                theirOffer.accepted = false
                yourOffer.accepted = false
                (Minecraft.func_71410_x().field_71462_r as? ScreenTrading)?.apply {
                    buttonAcceptTrade?.active = true
                }

            }
        }
    }
}
