// Stand-in for the host: Minecraft's NBT compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Named NBT values. */
public final class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public int getId() {
        return 10;
    }

    /** contains: whether a tag of that type id stands under the key. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.getId() == type;
    }

    /** getList: the list, or a new empty one when absent or of another element type. */
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag list
                && (list.isEmpty() || list.get(0).getId() == elementType) ? list : new ListTag();
    }

    /** put */
    public void m_128365_(String key, Tag tag) {
        tags.put(key, tag);
    }

    /** putString */
    public void m_128359_(String key, String value) {
        m_128365_(key, StringTag.m_129297_(value));
    }

    public void remove(String key) {
        tags.remove(key);
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
