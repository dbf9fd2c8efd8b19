// Stand-in for the host: Forge's main event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Holds the game's event bus. */
public final class MinecraftForge {
    /** Game events: reloads, commands, trades, tooltips. */
    public static final IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {}
}
