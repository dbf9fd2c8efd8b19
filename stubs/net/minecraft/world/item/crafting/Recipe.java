// Stand-in for the host: Minecraft's recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A recipe of some type, read from a data pack. */
public interface Recipe<C> {
    /** getId */
    ResourceLocation m_6423_();

    /** getType */
    RecipeType m_6671_();

    /** getResultItem */
    ItemStack m_8043_(RegistryAccess registryAccess);

    /** getIngredients: none unless the recipe type says. */
    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122779_();
    }
}
