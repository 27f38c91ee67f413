// Stand-in for Minecraft/Forge's net.minecraft.util.NonNullList, not the real class: only the members RSMC uses.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }
    public static <E> NonNullList<E> func_191196_a() { return create(); }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        @SuppressWarnings("unchecked") List<E> l = (List<E>) Arrays.asList(a);
        return new NonNullList<>(l, fill);
    }
    public static <E> NonNullList<E> func_191197_a(int size, E fill) { return withSize(size, fill); }

    @SafeVarargs
    public static <E> NonNullList<E> from(E defaultElement, E... elements) { return new NonNullList<>(Arrays.asList(elements), defaultElement); }
    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) { return from(defaultElement, elements); }

    @Override public E get(int i) { return delegate.get(i); }
    @Override public E set(int i, E e) { return delegate.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { delegate.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return delegate.remove(i); }
    @Override public int size() { return delegate.size(); }

    @Override public void clear() {
        if (defaultElement == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, defaultElement);
        }
    }
}
