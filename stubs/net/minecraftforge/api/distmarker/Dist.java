// Stand-in for the host: Forge's physical sides.
package net.minecraftforge.api.distmarker;

/** The physical side the game runs as. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
