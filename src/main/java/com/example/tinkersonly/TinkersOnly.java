/*
 * Wires the mod into Forge. It registers the loot modifiers on the mod bus and registers the
 * ingredient serializer under tinkersonly:tinkers_tool. It also hooks each data reload so that
 * RecipeStripper.strip runs against the server's recipe manager.
 */
package com.example.tinkersonly;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod(TinkersOnly.MODID)
public class TinkersOnly {
    public static final String MODID = "tinkersonly";

    public TinkersOnly() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLootModifiers.LOOT_MODIFIERS.register(modBus);

        // Register the ingredient serializer so recipes can use tinkersonly:tinkers_tool.
        modBus.addListener(this::onRegister);

        // Strip recipes from the recipe manager as it finishes loading.
        MinecraftForge.EVENT_BUS.addListener(this::onAddReloadListeners);
    }

    private void onRegister(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so this check makes the ingredient
        // registration happen only in the recipe-serializer round rather than on every firing.
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.RECIPE_SERIALIZERS)) {
            CraftingHelper.register(new ResourceLocation(MODID, "tinkers_tool"),
                    TinkersToolIngredient.Serializer.INSTANCE);
        }
    }

    private void onAddReloadListeners(AddReloadListenerEvent event) {
        // Runs after the recipe manager has reloaded.
        RecipeManager recipeManager = event.getServerResources().m_206887_();
        RegistryAccess registryAccess = event.getRegistryAccess();
        // The recipe manager and registry access are captured from this event, and the lambda runs
        // them later, when the reload reaches this listener.
        event.addListener((ResourceManagerReloadListener) resourceManager ->
                RecipeStripper.strip(recipeManager, registryAccess));
    }
}
