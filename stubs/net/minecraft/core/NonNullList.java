// Stand-in for the host: Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;

/** A list of recipe ingredients or stacks. */
public final class NonNullList<E> extends ArrayList<E> {
    private NonNullList() {}

    /** create: an empty growable list. */
    public static <E> NonNullList<E> m_122779_() {
        return new NonNullList<>();
    }
}
