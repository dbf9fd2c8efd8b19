// Stand-in for the host: Minecraft's tiered item.
package net.minecraft.world.item;

/** A tool or weapon made of a tier. */
public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier) {
        this.tier = tier;
    }

    /** getTier */
    public Tier m_43314_() {
        return tier;
    }
}
