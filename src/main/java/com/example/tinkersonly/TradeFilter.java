package com.example.tinkersonly;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Swaps stripped items in villager trades for their replacement so trading
 * never re-introduces an item the recipe stripper removed.
 *
 * <p>Every listing of every profession is wrapped when Forge's
 * {@link VillagerTradesEvent} fires; trades without a replacement are dropped.
 */
@Mod.EventBusSubscriber(modid = "tinkersonly", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TradeFilter {
    private TradeFilter() {
    }

    /**
     * LOWEST priority runs this after other subscribers, so listings they add are wrapped too.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onVillagerTrades(final VillagerTradesEvent event) {
        event.getTrades().values().forEach(listings ->
                listings.replaceAll(TradeFilter::wrap)
        );
    }

    private static VillagerTrades.ItemListing wrap(final VillagerTrades.ItemListing original) {
        // The check runs each time a listing generates an offer, so every offer gets its own
        // random replacement.
        return (trader, random) -> {
            final MerchantOffer offer = original.m_213663_(trader, random);
            // A listing that yields no offer stays without one.
            if (offer == null) {
                return null;
            }
            final ItemStack result = offer.m_45368_();
            // Empty results and items that were not stripped return the original offer untouched.
            if (result.m_41619_() || !RecipeStripper.isStrippedItem(result.m_41720_())) {
                return offer;
            }
            final ItemStack replacement = Replacements.replacementFor(result, random);
            if (replacement.m_41619_()) {
                return null; // no replacement -> drop the trade
            }
            // Only the result changes; every other argument comes from the original offer.
            return new MerchantOffer(
                    offer.m_45352_(),
                    offer.m_45364_(),
                    replacement,
                    offer.m_45371_(),
                    offer.m_45373_(),
                    offer.m_45379_(),
                    offer.m_45378_(),
                    offer.m_45375_()
            );
        };
    }
}
