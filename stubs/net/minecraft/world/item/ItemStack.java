// Stand-in for the host: Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** A count of one item, with an optional NBT tag. */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private final int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty: air, or no items. */
    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** getTag: null when the stack has none. */
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    /** removeTagKey */
    public void m_41749_(String key) {
        if (tag != null) {
            tag.remove(key);
        }
    }

    /** "count id{tag}", as the console shows a stack. */
    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : tag);
    }
}
