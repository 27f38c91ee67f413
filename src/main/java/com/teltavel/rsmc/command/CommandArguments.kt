/*
 * Short helpers that build Brigadier argument nodes for Minecraft commands and read an int
 * argument back by its name.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.command.arguments.EntityArgument

fun intArg(name: String): RequiredArgumentBuilder<CommandSource, Int> =
    Commands.func_197056_a(name, IntegerArgumentType.integer())

/**
 * A word argument stops at the first space.
 */
fun wordArg(name: String): RequiredArgumentBuilder<CommandSource, String> =
    Commands.func_197056_a(name, StringArgumentType.word())

fun playerArg(name: String): RequiredArgumentBuilder<CommandSource, *> =
    Commands.func_197056_a(name, EntityArgument.func_197096_c())

/**
 * name must match a node built with intArg. Brigadier throws if the argument is missing or of
 * another type.
 */
fun getInt(context: CommandContext<CommandSource>, name: String): Int =
    IntegerArgumentType.getInteger(context, name)
