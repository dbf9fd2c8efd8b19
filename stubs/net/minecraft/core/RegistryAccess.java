// Stand-in for the host: Minecraft's registry access.
package net.minecraft.core;

/** The server's registries; the mod only passes it through. */
public final class RegistryAccess {
}
