// Stand-in for the host: Minecraft's loot context.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** The loot table being rolled and its random source. */
public class LootContext {
    private final ResourceLocation lootTableId;
    private final RandomSource random;

    public LootContext(ResourceLocation lootTableId, RandomSource random) {
        this.lootTableId = lootTableId;
        this.random = random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return lootTableId;
    }

    /** getRandom */
    public RandomSource m_230907_() {
        return random;
    }
}
