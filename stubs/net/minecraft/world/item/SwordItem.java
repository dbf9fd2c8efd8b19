// Stand-in for the host: Minecraft's sword item.
package net.minecraft.world.item;

/** A sword. */
public class SwordItem extends TieredItem {
    public SwordItem(Tier tier) {
        super(tier);
    }
}
