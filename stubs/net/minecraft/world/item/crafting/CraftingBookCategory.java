// Stand-in for the host: Minecraft's recipe book categories.
package net.minecraft.world.item.crafting;

/** The recipe book tab of a crafting recipe. */
public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC
}
