// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional, not the real class: only the members RSMC uses.
package net.minecraftforge.common.util;

/** A value made on first use, or nothing. */
public class LazyOptional<T> {
    /**
     * The supplier runs at most once, on the first read, and its value is cached. After
     * invalidate, the optional reports absent.
     */
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private NonNullSupplier<T> supplier;
    private T value;
    private boolean resolved;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    private T getValue() {
        if (!resolved && supplier != null) {
            value = supplier.get();
            resolved = true;
        }
        return value;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (isPresent()) consumer.accept(getValue());
    }

    public T orElse(T other) {
        return isPresent() ? getValue() : other;
    }

    public T orElseGet(NonNullSupplier<? extends T> other) {
        return isPresent() ? getValue() : other.get();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /** The capability goes away: the optional becomes empty. */
    public void invalidate() {
        supplier = null;
        value = null;
    }
}
