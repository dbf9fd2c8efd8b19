// Stand-in for the host: what the stand-in recipe classes share.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A recipe with an id, a type, a result and its ingredients in order. */
abstract class BaseRecipe implements Recipe<Object> {
    private final ResourceLocation id;
    private final RecipeType type;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients = NonNullList.m_122779_();

    BaseRecipe(ResourceLocation id, RecipeType type, ItemStack result, List<Ingredient> ingredients) {
        this.id = id;
        this.type = type;
        this.result = result;
        this.ingredients.addAll(ingredients);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType m_6671_() {
        return type;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    /** The recipe's own list: a change to it changes the recipe. */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }
}
