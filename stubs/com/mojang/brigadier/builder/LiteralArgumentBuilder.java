// Stand-in for the host: brigadier's literal node builder; it is the tree's node too.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

/** A command word, the words that may follow it and what it runs. */
public final class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** The node for the next word, or null. */
    public LiteralArgumentBuilder<S> getChild(String word) {
        return children.get(word);
    }

    /** What this word runs, or null when more words must follow. */
    public Command<S> getCommand() {
        return command;
    }
}
