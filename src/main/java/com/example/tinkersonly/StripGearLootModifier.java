package com.example.tinkersonly;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Swaps stripped gear in chest loot for a {@link Replacements#replacementFor partbuilder part}
 * (or the fallback item); it is removed when no replacement is available.
 */
public class StripGearLootModifier extends LootModifier {

    /**
     * {@code true}: only chest loot tables are changed; other loot (mob drops, fishing,
     * barter) is left alone.
     */
    private static final boolean CHESTS_ONLY = true;

    /** Codec for this loot modifier's JSON. */
    public static final Supplier<Codec<StripGearLootModifier>> CODEC = Suppliers.memoize(()
            -> RecordCodecBuilder.create(inst -> codecStart(inst)
                    .apply(inst, StripGearLootModifier::new)));

    public StripGearLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (CHESTS_ONLY) {
            // Only the path is compared, so a chests/ table in any namespace counts.
            String table = context.getQueriedLootTableId().m_135815_();
            if (!table.startsWith("chests/")) {
                return generatedLoot;
            }
        }

        // A new list is built instead of editing generatedLoot in place. Removed items are simply
        // not copied over.
        ObjectArrayList<ItemStack> result = new ObjectArrayList<>();
        for (ItemStack stack : generatedLoot) {
            // Empty stacks and items that are not stripped are copied unchanged and keep their
            // original order.
            if (!stack.m_41619_() && RecipeStripper.isStrippedItem(stack.m_41720_())) {
                ItemStack replacement = Replacements.replacementFor(stack, context.m_230907_());
                if (Replacements.REPLACE_INSTEAD_OF_REMOVE && !replacement.m_41619_()) {
                    result.add(replacement);
                }
                // empty: the item is dropped from the loot
            } else {
                result.add(stack);
            }
        }
        return result;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
