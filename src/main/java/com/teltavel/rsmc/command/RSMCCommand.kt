package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

/**
 * A server command of the mod, registered by [RSMCCommands] when the server starts.
 */
interface RSMCCommand {
    /**
     * Adds this command's literal and its arguments to the dispatcher.
     */
    fun register(dispatcher: CommandDispatcher<CommandSource>)
}
