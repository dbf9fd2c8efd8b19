// Stand-in for the host: Minecraft's reloadable server resources.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

/** What one reload builds: here its recipe manager. */
public final class ReloadableServerResources {
    private final RecipeManager recipeManager = new RecipeManager();

    /** getRecipeManager */
    public RecipeManager m_206887_() {
        return recipeManager;
    }
}
