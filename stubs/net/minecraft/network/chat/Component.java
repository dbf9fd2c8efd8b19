// Stand-in for the host: Minecraft's chat component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

/** A line of chat or tooltip text. */
public interface Component {

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    String getString();

    /** The text's colour, or null for the default. */
    @Nullable
    ChatFormatting getColor();
}
