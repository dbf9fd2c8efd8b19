// Stand-in for the host: Minecraft's villager trades.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;

/** Villager trade listings. */
public final class VillagerTrades {
    private VillagerTrades() {}

    /** One trade a villager may offer. */
    @FunctionalInterface
    public interface ItemListing {
        /** getOffer: an offer, or null when the listing gives none. */
        @Nullable
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
