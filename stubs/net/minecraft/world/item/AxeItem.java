// Stand-in for the host: Minecraft's axe item.
package net.minecraft.world.item;

/** A axe. */
public class AxeItem extends TieredItem {
    public AxeItem(Tier tier) {
        super(tier);
    }
}
