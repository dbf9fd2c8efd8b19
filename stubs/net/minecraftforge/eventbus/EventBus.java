// Stand-in for the host: Forge's event bus implementation.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners by event type; an event reaches those whose type it is an instance of. */
public final class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Object> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArguments(Consumer.class, listener.getClass())[0];
        listeners.add(new Listener(type, EventPriority.NORMAL, (Consumer<Object>) listener));
    }

    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                listeners.add(new Listener(method.getParameterTypes()[0], subscribe.priority(),
                        event -> invoke(method, event)));
            }
        }
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the event rather than Forge's boolean cancellation result, and any object can be
     * posted; nothing here lets a listener cancel the event or stop later listeners from running.
     */
    @Override
    public <T> T post(T event) {
        // A copy, so that a listener may add listeners while the event runs.
        listeners.stream().filter(listener -> listener.type().isInstance(event))
                .sorted(Comparator.comparing(Listener::priority)).toList()
                .forEach(listener -> listener.action().accept(event));
        return event;
    }
}
