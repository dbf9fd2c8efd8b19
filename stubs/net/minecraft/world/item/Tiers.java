// Stand-in for the host: Minecraft's vanilla tool tiers.
package net.minecraft.world.item;

/** The vanilla tool materials. */
public enum Tiers implements Tier {
    WOOD, STONE, IRON, GOLD, DIAMOND, NETHERITE
}
