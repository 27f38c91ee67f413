// Stand-in for Minecraft/Forge's net.minecraft.state.StateContainer, not the real class: only the members RSMC uses.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** Every state of an owner (a block): one per combination of its properties' values. */
public class StateContainer<O, S extends StateHolder<S>> {
    private final O owner;
    private final List<IProperty<?>> properties;
    private final List<S> validStates = new ArrayList<>();

    private StateContainer(O owner, List<IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Combines in the order the properties were added; the game sorts them by name, so the
        // states come in another order.
        for (IProperty<?> p : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> m : combos) {
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> m : combos) validStates.add(factory.apply(owner, m));
        for (S s : validStates) s.setSiblings(validStates);
    }

    public O getOwner() { return owner; }
    public S getBaseState() { return validStates.get(0); }
    public S func_177621_b() { return getBaseState(); }
    public List<S> getValidStates() { return validStates; }
    public List<S> func_177619_a() { return getValidStates(); }
    public Collection<IProperty<?>> getProperties() { return properties; }
    public IProperty<?> getProperty(String name) {
        for (IProperty<?> p : properties) if (p.getName().equals(name)) return p;
        return null;
    }

    public static class Builder<O, S extends StateHolder<S>> {
        private final O owner;
        private final List<IProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * No checks here; the game's builder rejects duplicate or badly named properties and any
         * with fewer than two values.
         */
        public Builder<O, S> add(IProperty<?>... props) {
            properties.addAll(Arrays.asList(props));
            return this;
        }
        public Builder<O, S> func_206894_a(IProperty<?>... props) { return add(props); }

        public StateContainer<O, S> create(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(owner, properties, factory);
        }
    }
}
