// Stand-in for the host: Forge's deferred register.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Entries a mod names early and that fill their registry when its RegisterEvent fires. */
public final class DeferredRegister<T> {
    private final ResourceKey<? extends ForgeRegistry<T>> key;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends ForgeRegistry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends ForgeRegistry<B>> key,
                                                 String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.put(id, supplier);
        return new RegistryObject<>(id);
    }

    /** Fills the registry when RegisterEvent fires for it on this bus. */
    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistryKey().equals(key)) {
            ForgeRegistry<T> registry = (ForgeRegistry<T>) event.getRegistry();
            entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
        }
    }
}
