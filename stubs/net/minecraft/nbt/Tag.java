// Stand-in for the host: Minecraft's NBT tag.
package net.minecraft.nbt;

/** An NBT value. */
public interface Tag {
    /** The type id: 8 string, 9 list, 10 compound. */
    int getId();
}
