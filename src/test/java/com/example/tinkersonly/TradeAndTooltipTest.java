/*
 * Posts VillagerTradesEvent on a level-1 trade list of its own. It checks that a stripped sold
 * item is swapped for a Tinkers part with its costs and numbers kept, while the other listings are
 * untouched. It also reads the tooltip lines the console's tooltip command prints.
 */
package com.example.tinkersonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TradeAndTooltipTest extends ServerTest {
    private static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    @Test
    void tradesSwapStrippedResultsAndKeepTheRest() {
        // The five numbers are all different, so each can be told apart after the swap.
        MerchantOffer sword = new MerchantOffer(stack("emerald", 5), stack("stick", 2),
                stack("iron_sword", 1), 3, 7, 11, 0.2F, 4);
        MerchantOffer bread = new MerchantOffer(stack("emerald", 1), ItemStack.f_41583_,
                stack("bread", 6), 0, 12, 1, 0.05F, 0);
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        // Kept mutable so the event's handlers can change the listings in place; the third listing
        // yields no offer at all.
        trades.put(1, new ArrayList<>(List.of((t, r) -> sword, (t, r) -> bread, (t, r) -> null)));
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades));
        List<MerchantOffer> offers = trades.get(1).stream()
                .map(listing -> listing.m_213663_(null, RandomSource.create())).toList();

        MerchantOffer part = offers.get(0);
        assertTrue(part.m_45368_().toString().matches(
                "1 tconstruct:(small_blade|tool_handle)\\{Material:\"tconstruct:iron\"}"));
        // The costs are expected to be the very same stack objects, not copies.
        assertSame(sword.m_45352_(), part.m_45352_());
        assertSame(sword.m_45364_(), part.m_45364_());
        assertEquals(List.of(3, 7, 11, 0.2F, 4), List.of(part.m_45371_(), part.m_45373_(),
                part.m_45379_(), part.m_45378_(), part.m_45375_()));
        // The bread listing must hand back its original offer object.
        assertSame(bread, offers.get(1));
        assertNull(offers.get(2));
    }

    @Test
    void tooltipMarksStrippedItemsOnly() {
        // The tooltip prints the item id, then each added line with its colour in brackets.
        assertEquals("minecraft:iron_pickaxe\n"
                + "Item uncraftable, look for the Tinkers Construct version (RED)\n",
                run("tooltip minecraft:iron_pickaxe"));
        assertEquals("minecraft:wooden_pickaxe\n", run("tooltip minecraft:wooden_pickaxe"));
    }
}
