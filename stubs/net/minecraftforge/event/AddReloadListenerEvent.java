// Stand-in for the host: Forge's event that collects reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/** Fired before a reload; the listeners it collects run once the data is loaded. */
public class AddReloadListenerEvent {
    private final ReloadableServerResources serverResources;
    private final RegistryAccess registryAccess;
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public AddReloadListenerEvent(ReloadableServerResources serverResources,
                                  RegistryAccess registryAccess) {
        this.serverResources = serverResources;
        this.registryAccess = registryAccess;
    }

    public ReloadableServerResources getServerResources() {
        return serverResources;
    }

    public RegistryAccess getRegistryAccess() {
        return registryAccess;
    }

    public void addListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }

    /** The collected listeners, in the order they were added. */
    public List<ResourceManagerReloadListener> getListeners() {
        return listeners;
    }
}
