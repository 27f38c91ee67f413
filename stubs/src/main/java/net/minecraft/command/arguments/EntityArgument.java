// Stand-in for Minecraft's net.minecraft.command.arguments.EntityArgument, not the real class: only the members RSMC uses.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

/** A player argument: a player's name, or @s / @p for the one who runs the command. Parsed to the selector text. */
public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    /** getPlayer */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSource source = context.getSource();
        // @p means the runner here; Minecraft picks the player nearest the command's position.
        if (selector.equals("@s") || selector.equals("@p")) return source.func_197035_h();
        for (ServerPlayerEntity player : source.func_197028_i().getPlayers()) {
            if (player.func_200200_C_().getString().equals(selector)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }
}
