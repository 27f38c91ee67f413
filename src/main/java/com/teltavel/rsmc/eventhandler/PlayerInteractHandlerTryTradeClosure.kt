package com.teltavel.rsmc.eventhandler

import java.util.function.Consumer
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.network.PacketBuffer

/**
 * Tells the client's shop window which villager it trades with
 */
internal class PlayerInteractHandlerTryTradeClosure(private val villager: VillagerEntity) : Consumer<PacketBuffer> {
    /**
     * Writes a single int taken from the villager; the reading side must read exactly one int.
     */
    override fun accept(buffer: PacketBuffer) {
        buffer.writeInt(villager.func_145782_y())
    }
}
