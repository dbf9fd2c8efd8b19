// Stand-in for the host: Minecraft's command helpers.
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/** Builds command nodes. */
public final class Commands {
    private Commands() {}

    /** literal: a command word. */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
}
