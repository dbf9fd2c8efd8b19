// Stand-in for the host: Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Hands events to the listeners of their type. */
public interface IEventBus {
    /** Adds a listener for the event type its parameter names. */
    <T> void addListener(Consumer<T> listener);

    /** Adds the class's static {@link SubscribeEvent} methods. */
    void register(Class<?> subscriber);

    /** Runs the event's listeners by priority and returns the event. */
    <T> T post(T event);
}
