// Stand-in for the host: Minecraft's recipe manager.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** The server's recipes by id. */
public final class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** getRecipes: every recipe. */
    public Collection<Recipe<?>> m_44051_() {
        return List.copyOf(recipes.values());
    }

    /** replaceRecipes: these become all the recipes. */
    public void m_44024_(Iterable<Recipe<?>> replacements) {
        recipes.clear();
        replacements.forEach(recipe -> recipes.put(recipe.m_6423_(), recipe));
    }

    @Nullable
    public Recipe<?> byKey(ResourceLocation id) {
        return recipes.get(id);
    }
}
