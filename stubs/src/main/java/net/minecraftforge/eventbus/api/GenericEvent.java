// Stand-in for Forge's net.minecraftforge.eventbus.api.GenericEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event for one type of thing (e.g. one registry); listeners declared as Event<Thing> only get that one. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
