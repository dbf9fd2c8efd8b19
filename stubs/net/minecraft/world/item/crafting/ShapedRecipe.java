// Stand-in for the host: Minecraft's shaped crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A crafting recipe whose ingredients stand in a pattern, kept row by row. */
public class ShapedRecipe extends BaseRecipe {
    public ShapedRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, RecipeType.f_44107_, result, ingredients);
    }
}
