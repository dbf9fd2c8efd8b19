// Stand-in for the host: Minecraft's JSON helpers.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Typed reads from JSON that throw {@link JsonSyntaxException} on a missing or wrong value. */
public final class GsonHelper {
    private GsonHelper() {}

    /** getAsJsonArray */
    public static JsonArray m_13933_(JsonObject json, String key) {
        if (json.get(key) instanceof JsonArray array) {
            return array;
        }
        throw expected(key, "a JSON array");
    }

    /** convertToJsonObject */
    public static JsonObject m_13918_(JsonElement json, String name) {
        if (json instanceof JsonObject object) {
            return object;
        }
        throw expected(name, "a JSON object");
    }

    /** getAsString */
    public static String m_13906_(JsonObject json, String key) {
        if (json.get(key) instanceof JsonPrimitive primitive) {
            return primitive.getAsString();
        }
        throw expected(key, "a string");
    }

    /** getAsInt with a fallback for a missing key */
    public static int m_13824_(JsonObject json, String key, int fallback) {
        if (!json.has(key)) {
            return fallback;
        }
        if (json.get(key) instanceof JsonPrimitive primitive && primitive.isNumber()) {
            return primitive.getAsInt();
        }
        throw expected(key, "an int");
    }

    /** getAsBoolean with a fallback for a missing key */
    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        if (!json.has(key)) {
            return fallback;
        }
        if (json.get(key) instanceof JsonPrimitive primitive && primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        throw expected(key, "a boolean");
    }

    /** The registered item that an id names. */
    public static Item convertToItem(JsonElement json, String name) {
        if (!(json instanceof JsonPrimitive)) {
            throw expected(name, "an item id");
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.getAsString()));
        if (item == Items.f_41852_) {
            throw new JsonSyntaxException("Unknown item '" + json.getAsString() + "'");
        }
        return item;
    }

    /**
     * The message never names what was found, and a missing key gets the same "Expected" message
     * as a wrong type in this stub, unlike Minecraft, whose messages add the found type or report
     * the key as missing.
     */
    private static JsonSyntaxException expected(String name, String kind) {
        return new JsonSyntaxException("Expected " + name + " to be " + kind);
    }
}
