// Stand-in for the host: Minecraft's armour material.
package net.minecraft.world.item;

/** What a piece of armour is made of. */
public interface ArmorMaterial {
}
