package com.teltavel.rsmc.eventhandler

import java.util.function.Consumer
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.network.PacketBuffer

/**
 * Tells the client's trade window who the other trader is
 */
internal class PlayerInteractHandlerTryPlayerTradeClosure2(private val target: PlayerEntity) : Consumer<PacketBuffer> {
    /**
     * Writes a single int from the target; the reading side must read exactly one int.
     */
    override fun accept(buffer: PacketBuffer) {
        buffer.writeInt(target.func_145782_y())
    }
}
