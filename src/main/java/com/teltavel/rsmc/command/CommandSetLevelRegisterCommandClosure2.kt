package com.teltavel.rsmc.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource
import net.minecraft.command.arguments.EntityArgument

internal object CommandSetLevelRegisterCommandClosure2 : Command<CommandSource> {
    override fun run(it: CommandContext<CommandSource>): Int {
        return CommandSetLevel.setLevel(
            EntityArgument.func_197089_d(it, "player"),
            StringArgumentType.getString(it, "skill"),
            int_(it, "level")
        )
    }
}
