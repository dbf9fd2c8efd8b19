// Stand-in for the host: Minecraft's random source.
package net.minecraft.util;

import java.util.Random;

/** Random numbers for loot and trades. */
@FunctionalInterface
public interface RandomSource {
    /** nextInt: 0 to {@code bound} - 1. */
    int m_188503_(int bound);

    static RandomSource create() {
        return new Random()::nextInt;
    }
}
