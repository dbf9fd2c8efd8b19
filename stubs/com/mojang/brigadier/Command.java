// Stand-in for the host: brigadier's command callback.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** What a command runs; the result is the command's count. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
