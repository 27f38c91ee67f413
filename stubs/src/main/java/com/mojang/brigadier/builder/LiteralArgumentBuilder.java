// Stand-in for Mojang's Brigadier com.mojang.brigadier.builder.LiteralArgumentBuilder, not the real class: only the members RSMC uses.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * This gives a plain CommandNode, where Brigadier returns a LiteralCommandNode.
     */
    @Override
    public CommandNode<S> build() {
        return withChildren(new CommandNode<>(literal, null, getRequirement(), getCommand()));
    }
}
