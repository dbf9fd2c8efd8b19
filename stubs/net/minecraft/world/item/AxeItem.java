// Stand-in for the host: Minecraft's axe item.
package net.minecraft.world.item;

/** An axe. */
public class AxeItem extends TieredItem {
    public AxeItem(Tier tier) {
        super(tier);
    }
}
