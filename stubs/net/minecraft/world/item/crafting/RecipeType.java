// Stand-in for the host: Minecraft's recipe types.
package net.minecraft.world.item.crafting;

/** The kind of station a recipe belongs to. */
public final class RecipeType {
    /** CRAFTING */
    public static final RecipeType f_44107_ = new RecipeType("crafting");
    /** SMITHING */
    public static final RecipeType f_44113_ = new RecipeType("smithing");
    public static final RecipeType SMELTING = new RecipeType("smelting");

    private final String name;

    private RecipeType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
