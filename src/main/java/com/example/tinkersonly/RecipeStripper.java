package com.example.tinkersonly;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Removes crafting and smithing recipes whose result is stripped gear (see
 * {@link #isStrippedItem}) and passes every other recipe to
 * {@link IngredientRewriter}.
 *
 * <p>Leaves alone:
 * <ul>
 *   <li>any recipe in the {@code tconstruct} / {@code mantle} namespaces;</li>
 *   <li>smithing trim recipes;</li>
 *   <li>recipes of any other type.</li>
 * </ul>
 */
public final class RecipeStripper {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Items blocked in addition to the vanilla gear found by {@link #isGear}. */
    private static final Set<String> EXTRA_BLOCKED_ITEMS = Set.of(
            "minecraft:fishing_rod",
            "thesilverage:silver_helmet", "thesilverage:silver_chestplate",
            "thesilverage:silver_leggings", "thesilverage:silver_boots",
            "thesilverage:silver_sword", "thesilverage:silver_pickaxe",
            "thesilverage:silver_axe", "thesilverage:silver_shovel",
            "thesilverage:silver_hoe");

    /** Items that are never blocked. */
    private static final Set<String> NEVER_BLOCKED_ITEMS = Set.of(
            "minecraft:shulker_shell");

    private RecipeStripper() {}

    /**
     * Removes every qualifying recipe ({@link #shouldRemove}) and rewrites
     * the gear ingredients of the rest ({@link IngredientRewriter}).
     */
    public static void strip(RecipeManager recipeManager, RegistryAccess registryAccess) {
        // Collect the recipes to keep, then hand them back to the manager.
        List<Recipe<?>> kept = new ArrayList<>();
        int removed = 0;
        // A one-element array lets IngredientRewriter increment the count through its parameter.
        int[] rewritten = new int[]{0};
        // Nothing is changed while iterating; the manager's recipes are replaced once the loop
        // ends.
        for (Recipe<?> recipe : recipeManager.m_44051_()) {
            if (shouldRemove(recipe, registryAccess)) {
                removed++;
                LOGGER.debug("Removed vanilla gear recipe {}", recipe.m_6423_());
            } else {
                // The rewritten instance is kept, and for shapeless recipes it may be a new
                // object.
                kept.add(IngredientRewriter.rewrite(recipe, registryAccess, rewritten));
            }
        }
        // Removed recipes are dropped simply by being left out of this list.
        recipeManager.m_44024_(kept);
        LOGGER.info("Tinkers Only: removed {} tool/weapon/armor recipes, rewrote {} other "
                        + "recipes to use Tinkers' tools",
                removed, rewritten[0]);
    }

    /** True for crafting and non-trim smithing recipes outside Tinkers' namespaces
     *  whose result is stripped gear. */
    private static boolean shouldRemove(Recipe<?> recipe, RegistryAccess registryAccess) {
        String ns = recipe.m_6423_().m_135827_();
        if ("tconstruct".equals(ns) || "mantle".equals(ns)) {
            return false;
        }
        // Only the two recipe types compared here can be removed; every other type is kept.
        if (recipe.m_6671_() != RecipeType.f_44107_
                && recipe.m_6671_() != RecipeType.f_44113_) {
            return false;
        }
        // Trim recipes pass the type check but must survive.
        if (recipe instanceof SmithingTrimRecipe) {
            return false;
        }
        ItemStack output = recipe.m_8043_(registryAccess);
        // An empty output never counts as stripped.
        return !output.m_41619_() && isStrippedItem(output.m_41720_());
    }

    /** True when the item is blocked: listed in {@link #EXTRA_BLOCKED_ITEMS}, or
     *  {@code minecraft}-namespace gear, unless it is in
     *  {@link #NEVER_BLOCKED_ITEMS}. */
    public static boolean isStrippedItem(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // Unregistered items are never blocked. The never-blocked list overrides both the extra
        // list and the gear checks.
        if (id == null || NEVER_BLOCKED_ITEMS.contains(id.toString())) {
            return false;
        }
        if (EXTRA_BLOCKED_ITEMS.contains(id.toString())) {
            return true;
        }
        // Gear in other namespaces is not blocked unless it is named in EXTRA_BLOCKED_ITEMS, even
        // if it extends these vanilla classes.
        return "minecraft".equals(id.m_135827_()) && isGear(item);
    }

    /** Tiered tools other than wood and stone, armor other than leather and
     *  turtle, bows, crossbows and shields. */
    private static boolean isGear(Item item) {
        if (item instanceof TieredItem tiered) {
            Tier tier = tiered.m_43314_();
            // Tiers are compared by identity, so every tier except these two constants counts,
            // golden and netherite included.
            return tier != Tiers.WOOD && tier != Tiers.STONE;
        }
        if (item instanceof ArmorItem armor) {
            // Every other armor material counts, for example iron, chainmail, diamond and
            // netherite.
            return armor.m_40401_() != ArmorMaterials.LEATHER
                    && armor.m_40401_() != ArmorMaterials.TURTLE;
        }
        // The instanceof checks also match subclasses of these item classes.
        return item instanceof BowItem || item instanceof CrossbowItem
                || item instanceof ShieldItem;
    }
}
