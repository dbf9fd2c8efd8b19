// Stand-in for the host: Minecraft's resource key.
package net.minecraft.resources;

/** A registry entry's key: the registry's name and the entry's id. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {

    /** location */
    public ResourceLocation m_135782_() {
        return location;
    }
}
