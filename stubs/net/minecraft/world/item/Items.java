// Stand-in for the host: Minecraft's item constants.
package net.minecraft.world.item;

/** The items the code names directly. */
public final class Items {
    /** AIR */
    public static final Item f_41852_ = new Item();

    private Items() {}
}
