// Stand-in for the host: Minecraft's furnace recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Smelts one ingredient into the result. */
public class SmeltingRecipe extends BaseRecipe {
    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(id, RecipeType.SMELTING, result, List.of(ingredient));
    }
}
