// Stand-in for the host: Minecraft's bow item.
package net.minecraft.world.item;

/** A bow. */
public class BowItem extends Item {
}
