// Stand-in for the host: Minecraft's shapeless crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A crafting recipe whose ingredients may lie anywhere in the grid. */
public class ShapelessRecipe extends BaseRecipe {
    private final String group;
    private final CraftingBookCategory category;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                           ItemStack result, NonNullList<Ingredient> ingredients) {
        super(id, RecipeType.f_44107_, result, ingredients);
        this.group = group;
        this.category = category;
    }

    /** getGroup */
    public String m_6076_() {
        return group;
    }

    /** category */
    public CraftingBookCategory m_245232_() {
        return category;
    }
}
