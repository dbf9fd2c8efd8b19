// Stand-in for the host: Minecraft's simple reload listener.
package net.minecraft.server.packs.resources;

/** Runs during a reload, once the data is loaded. */
@FunctionalInterface
public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
