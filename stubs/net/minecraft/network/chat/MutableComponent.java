// Stand-in for the host: Minecraft's mutable chat component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Literal text whose colour can be set. */
public final class MutableComponent implements Component {
    private final String text;
    private ChatFormatting color;

    MutableComponent(String text) {
        this.text = text;
    }

    /** withStyle: sets the colour and returns this component. */
    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public ChatFormatting getColor() {
        return color;
    }
}
