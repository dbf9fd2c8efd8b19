// Stand-in for the host: Minecraft's shield item.
package net.minecraft.world.item;

/** A shield. */
public class ShieldItem extends Item {
}
