// Stand-in for the host: Minecraft's crossbow item.
package net.minecraft.world.item;

/** A crossbow. */
public class CrossbowItem extends Item {
}
