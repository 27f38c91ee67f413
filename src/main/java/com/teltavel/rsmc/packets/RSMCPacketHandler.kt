package com.teltavel.rsmc.packets

import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

/**
 * The mod's network channel; every message handler is registered here.
 */
object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"

    val channel: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("rsmc", "main"),
        { PROTOCOL_VERSION },
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    )

    private var index = 0

    init {
        register(EntityHealHurtMessage)
    }

    private fun <T> register(handler: GenericPacketHandler<T>) {
        channel.registerMessage(index++, handler.getMessageClass(), handler::encode, handler::decode, handler::handle)
    }

    fun <T> send(target: PacketDistributor.PacketTarget, message: T) {
        channel.send(target, message)
    }

    fun <T> sendToServer(message: T) {
        channel.sendToServer(message)
    }
}
