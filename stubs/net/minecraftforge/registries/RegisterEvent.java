// Stand-in for the host: Forge's registry event.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;

/** Fired on the mod bus once per registry, for mods to fill it. */
public class RegisterEvent {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends ForgeRegistry<?>> getRegistryKey() {
        return registry.key();
    }

    public ForgeRegistry<?> getRegistry() {
        return registry;
    }
}
