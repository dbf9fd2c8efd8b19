// Stand-in for the host: Forge's registry.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** Values by id, and ids by value. */
public final class ForgeRegistry<V> {
    private final ResourceLocation name;
    @Nullable
    private final V defaultValue;
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    /** {@code defaultValue} is what an unknown id gives. */
    public ForgeRegistry(ResourceLocation name, @Nullable V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The key that registry events and deferred registers know this registry by. */
    public ResourceKey<ForgeRegistry<V>> key() {
        return new ResourceKey<>(new ResourceLocation("root"), name);
    }

    public void register(ResourceLocation id, V value) {
        entries.put(id, value);
    }

    /** The value's id, or null when it is not registered. */
    @Nullable
    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    /** The value, or the default value when the id is unknown. */
    public V getValue(ResourceLocation id) {
        return entries.getOrDefault(id, defaultValue);
    }

    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return entries.entrySet().stream()
                .map(entry -> Map.entry(new ResourceKey<V>(name, entry.getKey()), entry.getValue()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
