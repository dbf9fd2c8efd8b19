// Stand-in for the host: Minecraft's smithing trim recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Trims a piece of armour; the result is the base item itself, so it names none. */
public class SmithingTrimRecipe extends BaseRecipe {
    public SmithingTrimRecipe(ResourceLocation id, Ingredient template, Ingredient base,
                              Ingredient addition) {
        super(id, RecipeType.f_44113_, ItemStack.f_41583_, List.of(template, base, addition));
    }
}
