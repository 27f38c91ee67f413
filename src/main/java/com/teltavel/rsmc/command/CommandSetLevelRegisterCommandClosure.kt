/*
 * Requirement predicate that passes a command source only when func_197034_c(2) returns true.
 */
package com.teltavel.rsmc.command

import java.util.function.Predicate

import net.minecraft.command.CommandSource

internal object CommandSetLevelRegisterCommandClosure : Predicate<CommandSource> {
    override fun test(source: CommandSource): Boolean {
        return source.func_197034_c(2)
    }
}
