// Stand-in for the host: Forge's listener priorities.
package net.minecraftforge.eventbus.api;

/** Listeners run in this order. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
