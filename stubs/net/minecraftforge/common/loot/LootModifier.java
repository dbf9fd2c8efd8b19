// Stand-in for the host: Forge's loot modifier base.
package net.minecraftforge.common.loot;

import com.google.gson.JsonSyntaxException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** A loot modifier that runs only when all its conditions hold. */
public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    /** Reads "conditions"; the stand-in knows no condition types, so only an empty array. */
    protected static <T extends LootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(
            RecordCodecBuilder.Instance<T> instance) {
        return new RecordCodecBuilder<>(json -> {
            if (!GsonHelper.m_13933_(json, "conditions").isEmpty()) {
                throw new JsonSyntaxException("The stand-in host has no loot conditions");
            }
            // A modifier read with this codec thus has no conditions and apply goes straight to
            // doApply, whereas in Forge conditions read from JSON can hold the loot back.
            return new LootItemCondition[0];
        });
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot,
                                                  LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context);
}
