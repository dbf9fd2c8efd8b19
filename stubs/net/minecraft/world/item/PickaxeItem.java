// Stand-in for the host: Minecraft's pickaxe item.
package net.minecraft.world.item;

/** A pickaxe. */
public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier) {
        super(tier);
    }
}
