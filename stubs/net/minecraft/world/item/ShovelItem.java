// Stand-in for the host: Minecraft's shovel item.
package net.minecraft.world.item;

/** A shovel. */
public class ShovelItem extends TieredItem {
    public ShovelItem(Tier tier) {
        super(tier);
    }
}
