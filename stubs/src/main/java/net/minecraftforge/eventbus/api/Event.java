// Stand-in for Forge's net.minecraftforge.eventbus.api.Event, not the real class: only the members RSMC uses.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /** True for events whose class (or a superclass) carries {@link Cancelable}; events may override. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        canceled = cancel;
    }
}
