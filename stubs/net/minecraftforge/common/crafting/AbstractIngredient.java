// Stand-in for the host: Forge's base of custom ingredients.
package net.minecraftforge.common.crafting;

import java.util.stream.Stream;

import net.minecraft.world.item.crafting.Ingredient;

/** A custom ingredient; its values are only what recipe displays show. */
public abstract class AbstractIngredient extends Ingredient {
    protected AbstractIngredient(Stream<? extends Ingredient.Value> values) {
        super(values);
    }
}
