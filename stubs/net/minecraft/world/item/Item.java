// Stand-in for the host: Minecraft's item.
package net.minecraft.world.item;

/** An item type; its id is kept by ForgeRegistries.ITEMS. */
public class Item {
}
