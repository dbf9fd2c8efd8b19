// Stand-in for the host: Minecraft's resource location.
package net.minecraft.resources;

/** A namespaced id. */
public record ResourceLocation(String namespace, String path) {

    /** Parses "ns:path"; without a namespace the id is minecraft's. */
    public ResourceLocation(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')),
                id.substring(id.indexOf(':') + 1));
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
