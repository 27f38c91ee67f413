package com.teltavel.rsmc.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource

internal object CommandTrimItemRegisterAClosure2 : Command<CommandSource> {
    override fun run(it: CommandContext<CommandSource>): Int {
        return CommandTrimItem.trimItem(it.source.func_197035_h(), StringArgumentType.getString(it, "color"))
    }
}
