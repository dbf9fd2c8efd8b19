// Stand-in for the host: Minecraft's resource manager over the data packs.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The data packs of a reload. */
@FunctionalInterface
public interface ResourceManager {
    /**
     * Each JSON file under {@code data/<ns>/<folder>/}, by id ({@code ns:path} without the
     * folder and ".json"), with every pack's copy in pack order.
     */
    Map<ResourceLocation, List<Path>> listResourceStacks(String folder);
}
