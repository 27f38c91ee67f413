package com.teltavel.rsmc.packets

import java.util.function.Supplier
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkEvent

/**
 * Encoding, decoding and handling of one message type; [RSMCPacketHandler] registers it on the channel.
 * Messages sent to the server run [handleServer] with the sending player, messages sent to clients run [handleClient].
 */
abstract class GenericPacketHandler<T> {
    abstract fun getMessageClass(): Class<T>

    abstract fun encode(packet: T, buffer: PacketBuffer)

    abstract fun decode(buffer: PacketBuffer): T

    /**
     * The player may be null, so overrides must check it.
     */
    open fun handleServer(packet: T, player: ServerPlayerEntity?) {}

    open fun handleClient(packet: T) {}

    fun handle(packet: T, context: Supplier<NetworkEvent.Context>) {
        val ctx = context.get()
        // The handler runs later as queued work, not on the network call.
        ctx.enqueueWork {
            // Any direction other than PLAY_TO_SERVER goes to handleClient.
            if (ctx.direction == NetworkDirection.PLAY_TO_SERVER) handleServer(packet, ctx.sender) else handleClient(packet)
        }
        // The packet is marked handled at once, before the queued work has run.
        ctx.packetHandled = true
    }
}
