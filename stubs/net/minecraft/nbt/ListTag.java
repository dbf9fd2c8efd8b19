// Stand-in for the host: Minecraft's NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

/** An NBT list; its element type is that of its first element. */
public final class ListTag extends ArrayList<Tag> implements Tag {

    @Override
    public int getId() {
        return 9;
    }

    /** getString: the string at {@code i}, or "" when there is none. */
    public String m_128778_(int i) {
        return i < size() && get(i) instanceof StringTag string ? string.value() : "";
    }
}
