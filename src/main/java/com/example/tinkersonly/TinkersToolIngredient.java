/*
 * A recipe ingredient that accepts a tool stack when its item equals one of its alternatives and
 * its per-slot material list matches. The constructor turns each alternative into an example stack
 * for the parent's display list and keeps its own copy for test. The nested serializer builds the
 * ingredient from JSON or the network buffer, and the write method and the JSON method produce
 * those same formats.
 */
package com.example.tinkersonly;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.AbstractIngredient;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IIngredientSerializer;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * A recipe ingredient that matches a Tinkers' Construct <em>tool</em> item in place of a
 * stripped vanilla item.
 *
 * <p>Each {@link Alt} names a tool item and, optionally, the material its part slots must
 * hold; durability is not checked. The stacks handed to the parent are display examples
 * only, with the material written into the checked slots; matching goes through
 * {@link #test}.
 */
public class TinkersToolIngredient extends AbstractIngredient {

    /**
     * Key of the NBT list holding one material id string per part slot; displayStack writes it and
     * materialsMatch reads it.
     */
    private static final String MATERIALS_TAG = "tic_materials";
    private static final String UNKNOWN_MATERIAL = "tconstruct:unknown";

    /** {@code material} null means any material; {@code firstSlotOnly} checks only the
     *  first material slot. */
    public record Alt(Item item, @Nullable String material, int slots, boolean firstSlotOnly) {
        /**
         * Leaves firstSlotOnly false, so every slot is checked.
         */
        public Alt(Item item, @Nullable String material, int slots) {
            this(item, material, slots, false);
        }
    }

    /**
     * Alternatives are tried in order, and the first one whose item and material both fit makes
     * test return true.
     */
    private final List<Alt> alts;

    public TinkersToolIngredient(List<Alt> alts) {
        // Java requires super to run first, so an empty list still reaches the parent as an empty
        // stream before the exception below rejects it.
        super(alts.stream().map(alt -> new Ingredient.ItemValue(displayStack(alt))));
        if (alts.isEmpty()) {
            throw new IllegalArgumentException("Cannot create a TinkersToolIngredient with no tools");
        }
        this.alts = List.copyOf(alts);
    }

    /** An example tool with the required material, for recipe displays. */
    private static ItemStack displayStack(Alt alt) {
        ItemStack stack = new ItemStack(alt.item());
        // With no material there is no materials tag, so the display shows a plain tool.
        if (alt.material() != null) {
            ListTag materials = new ListTag();
            // Example: three slots, material tconstruct:wood, firstSlotOnly true gives [wood,
            // unknown, unknown], while firstSlotOnly false gives wood in all three.
            for (int i = 0; i < alt.slots(); i++) {
                // Only slots the test checks need the real material; the rest of a
                // multi-slot tool can hold anything.
                boolean checked = !alt.firstSlotOnly() || i == 0;
                materials.add(StringTag.m_129297_(checked ? alt.material() : UNKNOWN_MATERIAL));
            }
            stack.m_41784_().m_128365_(MATERIALS_TAG, materials);
        }
        return stack;
    }

    @Override
    public boolean test(@Nullable ItemStack input) {
        if (input == null || input.m_41619_()) return false;
        for (Alt alt : alts) {
            if (input.m_41720_() != alt.item()) continue;
            // A null material accepts the tool whatever its NBT holds, even none.
            if (alt.material() == null || materialsMatch(input.m_41783_(), alt.material(), alt.firstSlotOnly())) {
                return true;
            }
        }
        return false;
    }

    /** A {@code #variant} suffix on a material id is ignored — any variant of the
     *  material counts. */
    private static boolean materialsMatch(@Nullable CompoundTag tag, String material, boolean firstSlotOnly) {
        // 9 = list tag, 8 = string tag
        if (tag == null || !tag.m_128425_(MATERIALS_TAG, 9)) return false;
        ListTag list = tag.m_128437_(MATERIALS_TAG, 8);
        // An empty list is rejected here, because otherwise the loop below would pass without
        // checking anything.
        if (list.isEmpty()) return false;
        // The Alt's slots count is not used, so with firstSlotOnly false every entry the stack
        // actually has must match, however many there are.
        int checkCount = firstSlotOnly ? 1 : list.size();
        for (int i = 0; i < checkCount; i++) {
            String id = list.m_128778_(i);
            int variant = id.indexOf('#');
            // For example, "tconstruct:wood#oak" is compared as "tconstruct:wood".
            if (variant >= 0) id = id.substring(0, variant);
            // One mismatched slot fails this alternative, and test moves on to the next one.
            if (!id.equals(material)) return false;
        }
        return true;
    }

    @Override
    public boolean isSimple() {
        // Reports that matching depends on more than the item, since the material NBT decides the
        // result.
        return false;
    }

    @Override
    public IIngredientSerializer<? extends Ingredient> getSerializer() {
        return Serializer.INSTANCE;
    }

    @Override
    public JsonElement m_43942_() {
        // Fields that parse reads with defaults are left out when they hold those defaults (no
        // material, first_slot_only false), so parse reads this JSON back to the same
        // alternatives; slots is always written.
        JsonObject json = new JsonObject();
        json.addProperty("type", CraftingHelper.getID(Serializer.INSTANCE).toString());
        JsonArray tools = new JsonArray();
        for (Alt alt : alts) {
            JsonObject entry = new JsonObject();
            entry.addProperty("item", ForgeRegistries.ITEMS.getKey(alt.item()).toString());
            if (alt.material() != null) entry.addProperty("material", alt.material());
            entry.addProperty("slots", alt.slots());
            if (alt.firstSlotOnly()) entry.addProperty("first_slot_only", true);
            tools.add(entry);
        }
        json.add("tools", tools);
        return json;
    }

    public static class Serializer implements IIngredientSerializer<TinkersToolIngredient> {

        /**
         * The single instance registered in TinkersOnly and returned by getSerializer.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public TinkersToolIngredient parse(JsonObject json) {
            List<Alt> alts = new ArrayList<>();
            for (JsonElement element : GsonHelper.m_13933_(json, "tools")) {
                JsonObject entry = GsonHelper.m_13918_(element, "tools entry");
                String id = GsonHelper.m_13906_(entry, "item");
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                // An id that is not registered fails the whole recipe load rather than being
                // skipped.
                if (item == null || item == Items.f_41852_) {
                    throw new JsonSyntaxException("Unknown item '" + id + "'");
                }
                String material = entry.has("material") ? GsonHelper.m_13906_(entry, "material") : null;
                // Missing fields default to 3 slots and all slots checked.
                alts.add(new Alt(item, material,
                        GsonHelper.m_13824_(entry, "slots", 3),
                        GsonHelper.m_13855_(entry, "first_slot_only", false)));
            }
            // An empty tools array ends in the constructor's IllegalArgumentException.
            return new TinkersToolIngredient(alts);
        }

        @Override
        public TinkersToolIngredient parse(FriendlyByteBuf buffer) {
            // Fields are read in exactly the order write emits them: count, then for each
            // alternative the item id, a material flag with the optional material, slots and
            // firstSlotOnly.
            int count = buffer.m_130242_();
            List<Alt> alts = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                Item item = ForgeRegistries.ITEMS.getValue(buffer.m_130281_());
                String material = buffer.readBoolean() ? buffer.m_130277_() : null;
                int slots = buffer.m_130242_();
                boolean firstSlotOnly = buffer.readBoolean();
                alts.add(new Alt(item, material, slots, firstSlotOnly));
            }
            return new TinkersToolIngredient(alts);
        }

        @Override
        public void write(FriendlyByteBuf buffer, TinkersToolIngredient ingredient) {
            // Any change to this order must be made in the buffer parse method as well.
            buffer.m_130130_(ingredient.alts.size());
            for (Alt alt : ingredient.alts) {
                buffer.m_130085_(ForgeRegistries.ITEMS.getKey(alt.item()));
                buffer.writeBoolean(alt.material() != null);
                if (alt.material() != null) buffer.m_130070_(alt.material());
                buffer.m_130130_(alt.slots());
                buffer.writeBoolean(alt.firstSlotOnly());
            }
        }
    }
}
