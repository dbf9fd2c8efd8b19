// Stand-in for the host: Minecraft's tool tier.
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {
}
