// Stand-in for the host: Minecraft's ingredient, with the members Forge adds.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.IIngredientSerializer;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** What a recipe slot accepts: any of its values' items. */
public class Ingredient implements Predicate<ItemStack> {
    /** Accepts nothing: a blank in a shaped pattern. */
    public static final Ingredient EMPTY = new Ingredient(Stream.empty());

    /** One accepted choice. */
    public interface Value {
        ItemStack stack();
    }

    /** An item choice; {@code stack} is also what a recipe display shows. */
    public record ItemValue(ItemStack stack) implements Value {
    }

    private final Value[] values;

    /** The values are taken at once. */
    protected Ingredient(Stream<? extends Value> values) {
        this.values = values.toArray(Value[]::new);
    }

    public static Ingredient fromValues(Stream<? extends Value> values) {
        return new Ingredient(values);
    }

    /** The stacks a recipe display shows. */
    public ItemStack[] getItems() {
        return Arrays.stream(values).map(Value::stack).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return values.length == 0;
    }

    @Override
    public boolean test(@Nullable ItemStack input) {
        return input != null && Arrays.stream(values)
                .anyMatch(value -> value.stack().m_41720_() == input.m_41720_());
    }

    /** Forge: whether matching looks at the item alone. */
    public boolean isSimple() {
        return true;
    }

    /** Forge: the serializer of a custom ingredient; null for a vanilla one. */
    @Nullable
    public IIngredientSerializer<? extends Ingredient> getSerializer() {
        return null;
    }

    /** toJson: one value gives {"item": id}, several an array of them. */
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Value value : values) {
            JsonObject json = new JsonObject();
            json.addProperty("item", ForgeRegistries.ITEMS.getKey(value.stack().m_41720_()).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
