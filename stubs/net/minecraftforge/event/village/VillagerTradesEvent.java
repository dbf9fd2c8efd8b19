// Stand-in for the host: Forge's villager trades event.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;

/** Fired when a profession's trades are built; the listings by level can be changed. */
public class VillagerTradesEvent {
    private final Int2ObjectMap<List<VillagerTrades.ItemListing>> trades;

    public VillagerTradesEvent(Int2ObjectMap<List<VillagerTrades.ItemListing>> trades) {
        this.trades = trades;
    }

    public Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades() {
        return trades;
    }
}
