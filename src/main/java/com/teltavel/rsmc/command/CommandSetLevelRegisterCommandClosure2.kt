/*
 * Command body that reads the player, skill and level arguments and returns whatever
 * CommandSetLevel.setLevel returns. The names must match those given when the command is
 * registered; Brigadier throws for an argument name it does not know.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource
import net.minecraft.command.arguments.EntityArgument

internal object CommandSetLevelRegisterCommandClosure2 : Command<CommandSource> {
    override fun run(context: CommandContext<CommandSource>): Int {
        return CommandSetLevel.setLevel(
            EntityArgument.func_197089_d(context, "player"),
            StringArgumentType.getString(context, "skill"),
            getInt(context, "level")
        )
    }
}
