// Stand-in for the host: brigadier's command context.
package com.mojang.brigadier.context;

/** The source a command runs for. */
public final class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
