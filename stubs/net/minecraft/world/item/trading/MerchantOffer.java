// Stand-in for the host: Minecraft's merchant offer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** One trade: two costs for a result, with its use counts and pricing. */
public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    /**
     * Final here, so the count never changes once the offer is built, unlike Minecraft's
     * MerchantOffer, where uses is mutable and grows with each trade made.
     */
    private final int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private final int demand;

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int uses,
                         int maxUses, int xp, float priceMultiplier, int demand) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
        this.demand = demand;
    }

    /** getBaseCostA */
    public ItemStack m_45352_() {
        return baseCostA;
    }

    /** getCostB */
    public ItemStack m_45364_() {
        return costB;
    }

    /** getResult */
    public ItemStack m_45368_() {
        return result;
    }

    /** getUses */
    public int m_45371_() {
        return uses;
    }

    /** getMaxUses */
    public int m_45373_() {
        return maxUses;
    }

    /** getXp */
    public int m_45379_() {
        return xp;
    }

    /** getPriceMultiplier */
    public float m_45378_() {
        return priceMultiplier;
    }

    /** getDemand */
    public int m_45375_() {
        return demand;
    }
}
