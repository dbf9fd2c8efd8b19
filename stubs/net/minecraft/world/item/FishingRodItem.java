// Stand-in for the host: Minecraft's fishing rod item.
package net.minecraft.world.item;

/** A fishing rod. */
public class FishingRodItem extends Item {
}
