// Stand-in for Minecraft's net.minecraft.command.Commands, not the real class: only the members RSMC uses.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import net.minecraft.util.text.StringTextComponent;

/** The server's command manager. */
public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    /** literal */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> getDispatcher() {
        return dispatcher;
    }

    /** handleCommand: runs a typed command (a leading '/' is dropped); errors are told to the source in red. */
    public int func_197059_a(CommandSource source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(input, source);
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            source.func_197021_a(new StringTextComponent("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    public int handleCommand(CommandSource source, String command) {
        return func_197059_a(source, command);
    }
}
