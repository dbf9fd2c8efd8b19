// Stand-in for the host: Minecraft's hoe item.
package net.minecraft.world.item;

/** A hoe. */
public class HoeItem extends TieredItem {
    public HoeItem(Tier tier) {
        super(tier);
    }
}
