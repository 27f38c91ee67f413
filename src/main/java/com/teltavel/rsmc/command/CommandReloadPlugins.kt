/*
 * Registers rsmcreload, allowed when func_197034_c(2) holds for the source. Running it reloads
 * plugins through RSMCPluginManager.load with the source's func_197028_i(), then sends
 * RSMCPluginLoader.getUpdatePacket() to PacketDistributor.ALL, and always returns 1.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import com.teltavel.rsmc.plugins.RSMCPluginManager
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraftforge.fml.network.PacketDistributor

object CommandReloadPlugins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmcreload")
                .requires { it.func_197034_c(2) }
                .executes {
                    RSMCPluginManager.load(it.source.func_197028_i())
                    // The packet is taken only after load has returned, so it is built once the
                    // reload is over.
                    RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPluginLoader.getUpdatePacket())
                    1
                }
        dispatcher.register(command)
    }
}
