// Stand-in for the host: Minecraft's smithing transform recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Turns a base item into the result with a template and an addition, kept in its own fields. */
public class SmithingTransformRecipe extends BaseRecipe {
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;

    public SmithingTransformRecipe(ResourceLocation id, Ingredient template, Ingredient base,
                                   Ingredient addition, ItemStack result) {
        super(id, RecipeType.f_44113_, result, List.of());
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    /** A new list of the fields, for the host's display and sync. */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> inputs = NonNullList.m_122779_();
        inputs.addAll(List.of(template, base, addition));
        return inputs;
    }
}
