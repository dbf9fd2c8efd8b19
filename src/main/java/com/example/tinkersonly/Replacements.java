package com.example.tinkersonly;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Configurable stand-ins for stripped items.
 *
 * <ul>
 *   <li><b>Recipes:</b> vanilla gear in recipes is replaced with the Tinkers' <i>tool</i>
 *       it would build, with matching part materials (see {@link TinkersToolIngredient}).</li>
 *   <li><b>Loot:</b> stripped gear in chest loot is replaced with a single
 *       partbuilder {@link #replacementFor part}, or a fallback item.</li>
 * </ul>
 */
public final class Replacements {

    /**
     * Loot-only switch: whether a stripped item found in a chest is swapped for a
     * replacement rather than removed.
     */
    public static final boolean REPLACE_INSTEAD_OF_REMOVE = true;

    /** Loot path: fallback when no part fits a stripped item. {@code FALLBACK_COUNT} <= 0 deletes. */
    private static final String FALLBACK_ITEM_ID = "minecraft:iron_nugget";
    private static final int FALLBACK_COUNT = 3;

    /**
     * weight only counts relative to the other entries in the same list. A non-null fixedMaterial
     * overrides the material derived from the stripped item.
     */
    private record Part(String itemId, int weight, @Nullable String fixedMaterial) {
        Part(String itemId, int weight) {
            this(itemId, weight, null);
        }
    }

    // Materials used when the stripped item's name doesn't say: picked by vanilla tier
    // or armour material.
    private static final String WOOD = "tconstruct:wood";
    private static final String STONE = "tconstruct:rock";
    private static final String IRON = "tconstruct:iron";
    /**
     * Gold tools and gold armour map to different Tinkers materials, so the tier lookup and the
     * armour lookup each have their own constant.
     */
    private static final String GOLD_TOOLS = "tconstruct:rose_gold";
    private static final String GOLD_ARMOR = "tconstruct:gold";
    private static final String DIAMOND = "tconstruct:cobalt";
    private static final String NETHERITE = "tconstruct:manyullyn";

    /**
     * OTHER has no entry in TOOLS or PARTS. Such items get no tool ingredient in recipes, and only
     * the fallback item in loot.
     */
    private enum Kind {
        PICKAXE, AXE, SHOVEL, HOE, SWORD,
        HELMET, CHESTPLATE, LEGGINGS, BOOTS,
        BOW, CROSSBOW, SHIELD, FISHING_ROD, OTHER
    }

    private Replacements() {
    }

    /** The Tinkers' tool for a stripped item, or {@code null} for kinds it doesn't build. */
    @Nullable
    static TinkersToolIngredient.Alt toolEquivalent(Item item) {
        // EnumMap.get returns null for a kind without a spec, such as OTHER.
        ToolSpec spec = TOOLS.get(kindOf(item));
        if (spec == null) return null;
        Item tool = ForgeRegistries.ITEMS.getValue(new ResourceLocation(spec.itemId()));
        // An id the registry cannot resolve gives null, not an ingredient that names an unusable
        // tool.
        if (tool == null || tool == Items.f_41852_) return null;
        String material = null;
        // With anyMaterial the material stays null, which the ingredient reads as "any material".
        // Otherwise a fixed material takes priority over the one derived from the item.
        if (!spec.anyMaterial()) {
            material = spec.fixedMaterial() != null ? spec.fixedMaterial() : materialFor(item);
        }
        return new TinkersToolIngredient.Alt(tool, material, spec.slots(), spec.firstSlotOnly());
    }

    /**
     * A partbuilder part to stand in for a stripped item found in a loot table.
     * Falls back to {@link #FALLBACK_ITEM_ID}; returns an empty stack when that is
     * unavailable too.
     */
    public static ItemStack replacementFor(ItemStack original, RandomSource random) {
        Item item = original.m_41720_();
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // Per-item overrides, keyed by the full id, are checked before the kind's list. An item
        // with no registry key goes straight to the kind lookup.
        List<Part> options = key == null ? null : ITEM_OVERRIDES.get(key.toString());
        if (options == null) {
            options = PARTS.get(kindOf(item));
        }
        // options is still null for OTHER, so only the fallback is tried.
        if (options != null) {
            ItemStack part = rollPart(options, materialFor(item), random);
            // An empty roll also falls through to the fallback. That covers zero weights and a
            // part that is unresolvable or stripped.
            if (!part.m_41619_()) return part;
        }
        return fallbackStack();
    }

    /**
     * Each part owns a run of roll values as long as its weight. With weights 60/30/30 (total
     * 120), rolls 0–59 give the first part, 60–89 the second and 90–119 the third.
     */
    private static ItemStack rollPart(List<Part> options, String tierMaterial, RandomSource random) {
        int total = 0;
        for (Part part : options) total += part.weight();
        // An empty list, or weights that sum to zero or less, gives an empty stack before any
        // random roll is made.
        if (total <= 0) return ItemStack.f_41583_;

        int roll = random.m_188503_(total);
        for (Part part : options) {
            roll -= part.weight();
            if (roll < 0) {
                return buildPart(part, tierMaterial);
            }
        }
        // Reached only when the roll is not below the summed weights. The caller then tries the
        // fallback.
        return ItemStack.f_41583_;
    }

    private static ItemStack buildPart(Part part, String tierMaterial) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(part.itemId()));
        // A part that is itself a stripped item is never handed out, so loot cannot bring a
        // stripped item back.
        if (item == null || item == Items.f_41852_ || RecipeStripper.isStrippedItem(item)) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(item);
        // The Tinkers part item reads its material from this NBT tag, not from an item id.
        String material = part.fixedMaterial() != null ? part.fixedMaterial() : tierMaterial;
        stack.m_41784_().m_128359_("Material", material);
        return withoutEnchantments(stack);
    }

    /** Removes any enchantment tags from the stack. */
    private static ItemStack withoutEnchantments(ItemStack stack) {
        stack.m_41749_("Enchantments");
        stack.m_41749_("StoredEnchantments");
        return stack;
    }

    private static ItemStack fallbackStack() {
        Item fallback = ForgeRegistries.ITEMS.getValue(new ResourceLocation(FALLBACK_ITEM_ID));
        // The same checks apply as for parts. An unresolvable or stripped fallback gives an empty
        // stack, and the loot modifier then drops the entry.
        if (fallback == null || fallback == Items.f_41852_ || RecipeStripper.isStrippedItem(fallback)) {
            return ItemStack.f_41583_;
        }
        return withoutEnchantments(new ItemStack(fallback, FALLBACK_COUNT));
    }

    /**
     * Class checks come before the name guess. A modded item that extends a vanilla gear class is
     * therefore classified by its class, whatever its id says.
     */
    private static Kind kindOf(Item item) {
        if (item instanceof PickaxeItem) return Kind.PICKAXE;
        if (item instanceof AxeItem) return Kind.AXE;
        if (item instanceof ShovelItem) return Kind.SHOVEL;
        if (item instanceof HoeItem) return Kind.HOE;
        if (item instanceof SwordItem) return Kind.SWORD;
        if (item instanceof ArmorItem armor) {
            // This switch expression has no default branch, so it must stay exhaustive over the
            // armour type enum.
            return switch (armor.m_266204_()) {
                case HELMET -> Kind.HELMET;
                case CHESTPLATE -> Kind.CHESTPLATE;
                case LEGGINGS -> Kind.LEGGINGS;
                case BOOTS -> Kind.BOOTS;
            };
        }
        if (item instanceof BowItem) return Kind.BOW;
        if (item instanceof CrossbowItem) return Kind.CROSSBOW;
        if (item instanceof ShieldItem) return Kind.SHIELD;
        if (item instanceof FishingRodItem) return Kind.FISHING_ROD;

        return kindFromName(item);
    }

    /** Fallback for items outside the vanilla gear classes: guess the kind from an item-id suffix. */
    private static Kind kindFromName(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // An item with no registry key gets an empty path and ends up as OTHER.
        String path = key == null ? "" : key.m_135815_();

        if (path.endsWith("_helmet")) return Kind.HELMET;
        if (path.endsWith("_chestplate")) return Kind.CHESTPLATE;
        if (path.endsWith("_leggings")) return Kind.LEGGINGS;
        if (path.endsWith("_boots")) return Kind.BOOTS;
        // _pickaxe must be tested before _axe, because every id ending in _pickaxe also ends in
        // _axe.
        if (path.endsWith("_pickaxe")) return Kind.PICKAXE;
        if (path.endsWith("_shovel")) return Kind.SHOVEL;
        if (path.endsWith("_hoe")) return Kind.HOE;
        if (path.endsWith("_sword")) return Kind.SWORD;
        if (path.endsWith("_axe")) return Kind.AXE;
        if (path.endsWith("_fishing_rod")) return Kind.FISHING_ROD;
        return Kind.OTHER;
    }

    /**
     * The Tinkers tool to build for a stripped item. Recipes use this as an ingredient
     * (which allows any matching tool, any durability); loot uses {@link #replacementFor}.
     */
    private record ToolSpec(String itemId, int slots, boolean anyMaterial,
                            @Nullable String fixedMaterial, boolean firstSlotOnly) {
        ToolSpec(String itemId, int slots, boolean anyMaterial) {
            this(itemId, slots, anyMaterial, null, false);
        }
    }

    private static final Map<Kind, ToolSpec> TOOLS = new EnumMap<>(Kind.class);
    static {
        // slots is the number of material entries written into display stacks. Matching checks
        // every entry the input actually holds, not this count.
        TOOLS.put(Kind.PICKAXE, new ToolSpec("tconstruct:pickaxe", 3, false));
        TOOLS.put(Kind.AXE, new ToolSpec("tconstruct:hand_axe", 3, false));
        TOOLS.put(Kind.SHOVEL, new ToolSpec("tconstruct:excavator", 4, false));
        TOOLS.put(Kind.HOE, new ToolSpec("tconstruct:kama", 3, false));
        TOOLS.put(Kind.SWORD, new ToolSpec("tconstruct:sword", 3, false));
        TOOLS.put(Kind.HELMET, new ToolSpec("tconstruct:plate_helmet", 2, false));
        TOOLS.put(Kind.CHESTPLATE, new ToolSpec("tconstruct:plate_chestplate", 2, false));
        TOOLS.put(Kind.LEGGINGS, new ToolSpec("tconstruct:plate_leggings", 2, false));
        TOOLS.put(Kind.BOOTS, new ToolSpec("tconstruct:plate_boots", 2, false));
        // Any material.
        TOOLS.put(Kind.BOW, new ToolSpec("tconstruct:longbow", 4, true));
        TOOLS.put(Kind.CROSSBOW, new ToolSpec("tconstruct:crossbow", 3, true));
        TOOLS.put(Kind.SHIELD, new ToolSpec("tconstruct:plate_shield", 2, true));
        // Only the first slot is checked, and it must be wood.
        TOOLS.put(Kind.FISHING_ROD, new ToolSpec("tconstruct:fishing_rod", 3, false,
                "tconstruct:wood", true));
    }

    /** The Tinkers material to put in parts built from this item, read from its name. */
    private static String materialFor(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // "silver_sword" -> "tconstruct:silver"
        if (key != null && !"minecraft".equals(key.m_135827_())) {
            // Keys must not be prefixes of one another. Map.of has no defined iteration order, so
            // with overlapping keys the first match would be unpredictable.
            for (Map.Entry<String, String> entry : NAME_MATERIALS.entrySet()) {
                if (key.m_135815_().startsWith(entry.getKey() + "_")) {
                    return entry.getValue();
                }
            }
        }

        if (item instanceof TieredItem tiered) {
            Tier tier = tiered.m_43314_();
            if (tier == Tiers.WOOD) return WOOD;
            if (tier == Tiers.STONE) return STONE;
            if (tier == Tiers.GOLD) return GOLD_TOOLS;
            if (tier == Tiers.DIAMOND) return DIAMOND;
            if (tier == Tiers.NETHERITE) return NETHERITE;
            // Iron and any other tier, including modded tiers, map to IRON.
            return IRON;
        }
        if (item instanceof ArmorItem armor) {
            ArmorMaterial material = armor.m_40401_();
            if (material == ArmorMaterials.GOLD) return GOLD_ARMOR;
            if (material == ArmorMaterials.DIAMOND) return DIAMOND;
            if (material == ArmorMaterials.NETHERITE) return NETHERITE;
            // Any armour material other than gold, diamond or netherite maps to IRON.
            return IRON;
        }
        // Bows, shields, rods and name-guessed items end up here. Most of their parts carry a
        // fixed material, so this value is then ignored.
        return IRON;
    }

    // ------------------------------------------------------------------ configuration

    private static final Map<Kind, List<Part>> PARTS = new EnumMap<>(Kind.class);
    static {
        // With weights 60/30/30, the head is picked half the time, and the binding and the handle
        // a quarter each.
        PARTS.put(Kind.PICKAXE, List.of(
                new Part("tconstruct:pick_head", 60),
                new Part("tconstruct:tool_binding", 30),
                new Part("tconstruct:tool_handle", 30)
        ));
        PARTS.put(Kind.AXE, List.of(
                new Part("tconstruct:small_axe_head", 60),
                new Part("tconstruct:tool_binding", 30),
                new Part("tconstruct:tool_handle", 30)
        ));
        PARTS.put(Kind.SHOVEL, List.of(
                new Part("tconstruct:large_plate", 60),
                new Part("tconstruct:tough_binding", 30),
                new Part("tconstruct:tough_handle", 30)
        ));
        PARTS.put(Kind.HOE, List.of(
                new Part("tconstruct:small_blade", 60),
                new Part("tconstruct:tool_binding", 30),
                new Part("tconstruct:tool_handle", 30)
        ));
        PARTS.put(Kind.SWORD, List.of(
                new Part("tconstruct:small_blade", 60),
                new Part("tconstruct:tool_handle", 30)
        ));
        PARTS.put(Kind.HELMET, List.of(
                new Part("tconstruct:helmet_plating", 60),
                new Part("tconstruct:maille", 30)
        ));
        PARTS.put(Kind.CHESTPLATE, List.of(
                new Part("tconstruct:chestplate_plating", 60),
                new Part("tconstruct:maille", 30)
        ));
        PARTS.put(Kind.LEGGINGS, List.of(
                new Part("tconstruct:leggings_plating", 60),
                new Part("tconstruct:maille", 30)
        ));
        PARTS.put(Kind.BOOTS, List.of(
                new Part("tconstruct:boots_plating", 60),
                new Part("tconstruct:maille", 30)
        ));

        // Bow and crossbow share one list. Every entry has a fixed material, so the stripped
        // item's own material is never used.
        List<Part> bowParts = List.of(
                new Part("tconstruct:bow_limb", 60, "tconstruct:wood"),
                new Part("tconstruct:bow_grip", 30, "tconstruct:wood"),
                new Part("tconstruct:bowstring", 30, "tconstruct:string")
        );
        PARTS.put(Kind.BOW, bowParts);
        PARTS.put(Kind.CROSSBOW, bowParts);

        // A single entry: any positive weight always picks it.
        PARTS.put(Kind.SHIELD, List.of(new Part("tconstruct:shield_core", 100, "tconstruct:wood")));

        // Fixed materials: wooden limb, string bowstring, flint arrow head.
        PARTS.put(Kind.FISHING_ROD, List.of(
                new Part("tconstruct:bow_limb", 60, "tconstruct:wood"),
                new Part("tconstruct:bowstring", 30, "tconstruct:string"),
                new Part("tconstruct:arrow_head", 30, "tconstruct:flint")
        ));
    }

    /** Per-item part lists, keyed by item id; they take precedence over the kind's parts. */
    private static final Map<String, List<Part>> ITEM_OVERRIDES = Map.of();

    /**
     * Material from the stripped item's name prefix, for non-vanilla items. Keys are
     * item-id path prefixes; values are Tinkers material ids.
     */
    private static final Map<String, String> NAME_MATERIALS = Map.of(
            "silver", "tconstruct:silver",
            "copper", "tconstruct:copper",
            "bronze", "tconstruct:bronze",
            "steel", "tconstruct:steel",
            "lead", "tconstruct:lead"
    );
}
