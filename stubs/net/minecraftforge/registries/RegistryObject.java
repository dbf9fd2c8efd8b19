// Stand-in for the host: Forge's handle on a deferred registry entry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** The id of an entry that a deferred register makes. */
public record RegistryObject<T>(ResourceLocation id) {
}
