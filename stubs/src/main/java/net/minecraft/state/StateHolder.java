// Stand-in for Minecraft/Forge's net.minecraft.state.StateHolder, not the real class: only the members RSMC uses.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** A set of property values; changing one gives the sibling state with that value. */
public abstract class StateHolder<S extends StateHolder<S>> {
    private final Map<IProperty<?>, Comparable<?>> values;
    private List<S> siblings;

    protected StateHolder(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }

    void setSiblings(List<S> siblings) { this.siblings = siblings; }

    public Collection<IProperty<?>> getProperties() { return values.keySet(); }
    public Map<IProperty<?>, Comparable<?>> getValues() { return values; }
    /**
     * Keys match by identity here, since the stub's properties have no equals; the game's
     * properties compare by name, class and values.
     */
    public <T extends Comparable<T>> boolean has(IProperty<T> property) { return values.containsKey(property); }
    public <T extends Comparable<T>> boolean func_196959_b(IProperty<T> property) { return has(property); }

    public <T extends Comparable<T>> T get(IProperty<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return property.getValueClass().cast(v);
    }
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return get(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S with(IProperty<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.getAllowedValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        // Scans every sibling on each call; the game looks the state up in a table built once.
        for (S s : siblings) {
            boolean match = true;
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                Object want = e.getKey() == property ? value : e.getValue();
                if (!Objects.equals(s.getValues().get(e.getKey()), want)) { match = false; break; }
            }
            if (match) return s;
        }
        return (S) this;
    }
    public <T extends Comparable<T>, V extends T> S func_206870_a(IProperty<T> property, V value) { return with(property, value); }

    /** The next allowed value of the property, wrapping round. */
    public <T extends Comparable<T>> S cycle(IProperty<T> property) {
        List<T> allowed = new java.util.ArrayList<>(property.getAllowedValues());
        int i = allowed.indexOf(get(property));
        return with(property, allowed.get((i + 1) % allowed.size()));
    }
    public <T extends Comparable<T>> S func_177231_a(IProperty<T> property) { return cycle(property); }
}
