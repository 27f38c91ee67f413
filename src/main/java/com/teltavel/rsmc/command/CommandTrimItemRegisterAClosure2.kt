/*
 * Command body that passes the source's func_197035_h() player and the color argument to
 * CommandTrimItem.trimItem, whose return value becomes the command's result.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource

internal object CommandTrimItemRegisterAClosure2 : Command<CommandSource> {
    override fun run(context: CommandContext<CommandSource>): Int {
        return CommandTrimItem.trimItem(context.source.func_197035_h(), StringArgumentType.getString(context, "color"))
    }
}
