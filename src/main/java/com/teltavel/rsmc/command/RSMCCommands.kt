/*
 * Gathers six command objects in a list and registers each of them with the dispatcher, in list
 * order, when register is called.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

object RSMCCommands {

    private val commands = arrayListOf<RSMCCommand>().apply {
        add(CommandTrimItem)
        add(CommandCharmItem)
        add(CommandSetLevel)
        add(CommandSetCoins)
        add(CommandReloadPlugins)
        add(CommandItemExchange)
    }

    fun register(dispatcher: CommandDispatcher<CommandSource>) {
        commands.forEach {
            it.register(dispatcher)
        }
    }
}
