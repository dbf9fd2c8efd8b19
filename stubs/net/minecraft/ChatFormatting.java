// Stand-in for the host: Minecraft's chat formatting codes.
package net.minecraft;

/** Text colours. */
public enum ChatFormatting {
    RED
}
