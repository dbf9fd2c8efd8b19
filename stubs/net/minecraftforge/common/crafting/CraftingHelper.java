// Stand-in for the host: Forge's crafting helper.
package net.minecraftforge.common.crafting;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

/** Custom ingredient serializers by id, and ingredients read from JSON and the network. */
public final class CraftingHelper {
    private static final BiMap<ResourceLocation, IIngredientSerializer<?>> SERIALIZERS =
            HashBiMap.create();

    private CraftingHelper() {}

    public static <T extends Ingredient> IIngredientSerializer<T> register(
            ResourceLocation id, IIngredientSerializer<T> serializer) {
        SERIALIZERS.put(id, serializer);
        return serializer;
    }

    /** The id the serializer was registered under, or null. */
    public static ResourceLocation getID(IIngredientSerializer<?> serializer) {
        return SERIALIZERS.inverse().get(serializer);
    }

    /**
     * An ingredient from recipe JSON: {"item": id}, an array of those, or an object with a
     * "type" that the serializer registered under that id reads.
     */
    public static Ingredient getIngredient(JsonElement json) {
        if (json instanceof JsonArray array) {
            return Ingredient.fromValues(StreamSupport.stream(array.spliterator(), false)
                    .map(element -> itemValue(GsonHelper.m_13918_(element, "ingredient"))));
        }
        JsonObject object = GsonHelper.m_13918_(json, "ingredient");
        if (!object.has("type")) {
            return Ingredient.fromValues(Stream.of(itemValue(object)));
        }
        String type = GsonHelper.m_13906_(object, "type");
        IIngredientSerializer<?> serializer = SERIALIZERS.get(new ResourceLocation(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Unknown ingredient type '" + type + "'");
        }
        return serializer.parse(object);
    }

    private static Ingredient.Value itemValue(JsonObject json) {
        return new Ingredient.ItemValue(new ItemStack(GsonHelper.convertToItem(json.get("item"), "item")));
    }

    /**
     * Writes an ingredient for the client: a vanilla one as its items, any other as -1, its
     * serializer's id and what that serializer writes.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Ingredient> void write(FriendlyByteBuf buffer, T ingredient) {
        IIngredientSerializer<T> serializer = (IIngredientSerializer<T>) ingredient.getSerializer();
        if (serializer == null) {
            ItemStack[] items = ingredient.getItems();
            buffer.m_130130_(items.length);
            for (ItemStack item : items) {
                buffer.m_130085_(ForgeRegistries.ITEMS.getKey(item.m_41720_()));
            }
        } else {
            buffer.m_130130_(-1);
            buffer.m_130085_(getID(serializer));
            serializer.write(buffer, ingredient);
        }
    }

    /** Reads what {@link #write} wrote, with the registered serializer. */
    public static Ingredient read(FriendlyByteBuf buffer) {
        int count = buffer.m_130242_();
        if (count == -1) {
            return SERIALIZERS.get(buffer.m_130281_()).parse(buffer);
        }
        return Ingredient.fromValues(Stream.generate(() -> new Ingredient.ItemValue(
                new ItemStack(ForgeRegistries.ITEMS.getValue(buffer.m_130281_())))).limit(count));
    }
}
