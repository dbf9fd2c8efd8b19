package com.example.tinkersonly;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Rewrites recipe ingredients that name stripped vanilla gear so they accept
 * the matching Tinkers' tools instead.
 *
 * <p>Shaped recipes are changed in place through their ingredient list,
 * shapeless recipes are rebuilt around a rewritten copy of the list, and
 * smithing transform recipes get their ingredient fields replaced
 * reflectively. Only the exact vanilla classes are handled; every other
 * recipe, and every recipe in the {@code tconstruct} / {@code mantle}
 * namespaces, is returned unchanged.
 */
final class IngredientRewriter {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** SmithingTransform's input fields, resolved once at class load. */
    private static final List<Field> SMITHING_INGREDIENT_FIELDS =
            findIngredientFields(SmithingTransformRecipe.class);

    private IngredientRewriter() {}

    /**
     * Rewrites {@code recipe}'s gear ingredients and returns it (the same
     * instance, or a rebuilt shapeless recipe).
     *
     * @param tallies element 0 is incremented when a recipe was rewritten
     */
    static Recipe<?> rewrite(Recipe<?> recipe, RegistryAccess registryAccess, int[] tallies) {
        // Tinkers' and Mantle's own recipes are left alone.
        String namespace = recipe.m_6423_().m_135827_();
        // This matches the namespace exclusion in RecipeStripper.shouldRemove, so keep the two in
        // step.
        if ("tconstruct".equals(namespace) || "mantle".equals(namespace)) {
            return recipe;
        }

        // Exact-class checks: subclasses of the vanilla recipe types are left alone.
        Class<?> recipeClass = recipe.getClass();
        // The smithing recipe is changed in place. The tally counts recipes, not fields.
        if (recipeClass == SmithingTransformRecipe.class) {
            if (rewriteSmithing(recipe)) {
                tallies[0]++;
            }
            return recipe;
        }

        if (recipeClass == ShapedRecipe.class) {
            // Writes go into the list obtained from the recipe itself, and the same recipe
            // instance is returned.
            NonNullList<Ingredient> list = recipe.m_7527_();
            boolean changed = false;
            for (int i = 0; i < list.size(); i++) {
                Ingredient replacement = convert(list.get(i));
                if (replacement != null) {
                    list.set(i, replacement);
                    changed = true;
                }
            }
            if (changed) {
                tallies[0]++;
            }
            return recipe;
        }

        if (recipeClass == ShapelessRecipe.class) {
            ShapelessRecipe shapeless = (ShapelessRecipe) recipe;
            // The ingredients are copied first, so the original recipe is returned untouched when
            // nothing converts.
            NonNullList<Ingredient> list = NonNullList.m_122779_();
            list.addAll(shapeless.m_7527_());
            boolean changed = false;
            for (int i = 0; i < list.size(); i++) {
                Ingredient replacement = convert(list.get(i));
                if (replacement != null) {
                    list.set(i, replacement);
                    changed = true;
                }
            }
            if (!changed) {
                return recipe;
            }
            // Rebuild the recipe around the rewritten copy.
            tallies[0]++;
            // Every other constructor argument is read from the original, so only the ingredient
            // list differs.
            return new ShapelessRecipe(shapeless.m_6423_(), shapeless.m_6076_(),
                    shapeless.m_245232_(), shapeless.m_8043_(registryAccess), list);
        }

        return recipe;
    }

    private static boolean rewriteSmithing(Recipe<?> recipe) {
        // An empty list means field lookup found nothing or access failed at class load, so
        // smithing recipes are never rewritten.
        if (SMITHING_INGREDIENT_FIELDS.isEmpty()) {
            return false;
        }
        boolean changed = false;
        // Each field is tried on its own. If one fails, the rest are still rewritten, so a recipe
        // can end up partly converted.
        for (Field field : SMITHING_INGREDIENT_FIELDS) {
            try {
                Ingredient current = (Ingredient) field.get(recipe);
                Ingredient replacement = current == null ? null : convert(current);
                if (replacement != null) {
                    field.set(recipe, replacement);
                    changed = true;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Log and move on to the next field.
                LOGGER.warn("Tinkers Only: could not rewrite smithing recipe {}",
                        recipe.m_6423_(), e);
            }
        }
        return changed;
    }

    private static List<Field> findIngredientFields(Class<?> recipeClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : recipeClass.getDeclaredFields()) {
            // Only instance fields declared with exactly the Ingredient type are picked up.
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() == Ingredient.class) {
                try {
                    field.setAccessible(true);
                    fields.add(field);
                } catch (RuntimeException e) {
                    LOGGER.warn("Tinkers Only: smithing recipes can't be rewritten (no access to {})",
                            field, e);
                    // This is all or nothing: one inaccessible field disables smithing rewriting
                    // entirely.
                    return List.of();
                }
            }
        }
        return List.copyOf(fields);
    }

    /**
     * Returns the Tinkers-tool replacement for a vanilla-gear ingredient, or
     * null to keep the original. Only plain {@code Ingredient} instances are
     * handled, and every accepted item must map to a tool — a single
     * unmatched alternative (e.g. wooden tools) blocks the whole conversion.
     */
    private static Ingredient convert(Ingredient ingredient) {
        // The exact-class check rejects subclasses, including TinkersToolIngredient itself, so an
        // ingredient is never converted twice.
        if (ingredient.getClass() != Ingredient.class) {
            return null;
        }
        List<JsonObject> entries = new ArrayList<>();
        // A single choice is a JSON object and several choices are an array. Any other form leaves
        // entries empty and returns null.
        JsonElement json = ingredient.m_43942_();
        if (json.isJsonObject()) {
            entries.add(json.getAsJsonObject());
        } else if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    return null; // nested {"type": …} ingredients
                }
                entries.add(element.getAsJsonObject());
            }
        }
        if (entries.isEmpty()) {
            return null;
        }

        List<TinkersToolIngredient.Alt> alts = new ArrayList<>();
        for (JsonObject entry : entries) {
            if (!entry.has("item")) {
                return null; // tags and other formats
            }
            Item item = ForgeRegistries.ITEMS.getValue(
                    new ResourceLocation(entry.get("item").getAsString()));
            // An unknown id, air, or an item that is not stripped rejects the whole ingredient,
            // not just that entry.
            if (item == null || item == Items.f_41852_ || !RecipeStripper.isStrippedItem(item)) {
                return null; // materials (rods, sticks, planks…) are untouched
            }
            TinkersToolIngredient.Alt alt = Replacements.toolEquivalent(item);
            if (alt == null) {
                return null;
            }
            // When several items map to the same Alt, it is kept once, in first-seen order; the
            // check uses Alt's equals.
            if (!alts.contains(alt)) {
                alts.add(alt);
            }
        }
        // At least one Alt exists here, because every entry either adds one or returns null early.
        return new TinkersToolIngredient(alts);
    }
}
