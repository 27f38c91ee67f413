// Stand-in for Mojang's Brigadier com.mojang.brigadier.CommandDispatcher, not the real class: only the members RSMC uses.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/** The command tree: registers commands and runs typed input against them. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName());
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** Parses the input (words separated by single spaces) and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // No redirects, forks or result consumers are handled here, unlike Brigadier's execute.
        StringReader reader = new StringReader(input);
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        Parsed<S> parsed = parse(root, reader, source, new LinkedHashMap<>(), error);
        if (parsed == null) {
            if (error[0] != null) throw error[0];
            throw new CommandSyntaxException("Unknown command", input, 0);
        }
        if (parsed.command == null) throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return parsed.command.run(new CommandContext<>(source, input, parsed.arguments));
    }

    private static final class Parsed<S> {
        final Command<S> command;
        final Map<String, Object> arguments;

        Parsed(Command<S> command, Map<String, Object> arguments) {
            this.command = command;
            this.arguments = arguments;
        }
    }

    /**
     * Children are tried in the order they were added, and the first full match wins. Brigadier
     * tries only a literal that matches the next word when there is one, and otherwise keeps the
     * parse that read furthest with the fewest errors.
     */
    private Parsed<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments,
                            CommandSyntaxException[] error) {
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> args = new LinkedHashMap<>(arguments);
            try {
                if (child.isLiteral()) {
                    if (!reader.readUnquotedString().equals(child.getName())) continue;
                } else {
                    args.put(child.getName(), child.getType().parse(reader));
                }
            } catch (CommandSyntaxException e) {
                error[0] = e;
                continue;
            }
            if (!reader.canRead()) return new Parsed<>(child.getCommand(), args);
            if (reader.peek() != ' ') {
                error[0] = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
                continue;
            }
            reader.skip();
            Parsed<S> parsed = parse(child, reader, source, args, error);
            if (parsed != null) return parsed;
            if (error[0] == null) error[0] = new CommandSyntaxException("Incorrect argument for command", reader.getString(), reader.getCursor());
        }
        reader.setCursor(start);
        return null;
    }
}
