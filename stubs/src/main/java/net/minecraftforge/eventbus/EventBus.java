// Stand-in for Forge's net.minecraftforge.eventbus.EventBus, not the real class: only the members RSMC uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** The event bus: listeners by event type (and subtypes), priority order, cancelling, generic filters. */
public class EventBus implements IEventBus {
    private static final class Listener {
        final Object owner;
        final Class<?> type;
        final Class<?> generic; // for GenericEvent listeners, the type argument; else null
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;

        Listener(Object owner, Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this.owner = owner;
            this.type = type;
            this.generic = generic;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private static final Pattern CAST = Pattern.compile("cannot be cast to class (\\S+)");

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                }
                m.setAccessible(true);
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(target, m.getParameterTypes()[0], genericOf(m.getGenericParameterTypes()[0]),
                        sub.priority(), sub.receiveCanceled(), event -> invoke(m, receiver, event)));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // A GenericEvent subtype is accepted here, and because its generic filter is null its
        // listener gets events of every type argument. Forge's addListener throws
        // IllegalArgumentException for generic event types and points to addGenericListener.
        Class<?> type = listenerType(consumer);
        listeners.add(new Listener(consumer, type, null, EventPriority.NORMAL, false, event -> ((Consumer<Event>) consumer).accept(event)));
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && event instanceof GenericEvent && ((GenericEvent<?>) event).getGenericType() != l.generic) continue;
            matching.add(l);
        }
        matching.sort((a, b) -> a.priority.compareTo(b.priority)); // stable: registration order within a priority
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }

    private static Class<?> genericOf(Type param) {
        if (!(param instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (arg instanceof WildcardType) arg = ((WildcardType) arg).getUpperBounds()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class && arg != Object.class ? (Class<?>) arg : null;
    }

    /**
     * The event type a Consumer takes. A class implementing Consumer&lt;X&gt; names it; a lambda or function
     * reference does not, so it is fed a plain Object: its cast to the parameter type fails before the
     * body runs, and the failure names the type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Class<?> listenerType(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Consumer.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && Event.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
            }
        }
        try {
            ((Consumer) consumer).accept(new Object());
        } catch (ClassCastException e) {
            Matcher m = CAST.matcher(String.valueOf(e.getMessage()));
            if (m.find()) {
                try {
                    return Class.forName(m.group(1), false, consumer.getClass().getClassLoader());
                } catch (ClassNotFoundException ignored) {
                    // fall through
                }
            }
        }
        throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer);
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw EventBus.<RuntimeException>sneaky(e.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
