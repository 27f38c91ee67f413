// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus, not the real class: only the members RSMC uses.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods of an object (instance methods) or a class (static methods). */
    void register(Object target);

    /** Registers a listener; the event type is the one the lambda or function reference takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    void unregister(Object target);

    /** Runs the listeners of the event; returns true if the event was cancelled. */
    boolean post(Event event);
}
