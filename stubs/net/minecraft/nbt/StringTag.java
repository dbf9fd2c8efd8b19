// Stand-in for the host: Minecraft's NBT string.
package net.minecraft.nbt;

/** An NBT string. */
public record StringTag(String value) implements Tag {

    /** valueOf */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public int getId() {
        return 8;
    }

    @Override
    public String toString() {
        return '"' + value + '"';
    }
}
