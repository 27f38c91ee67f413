// Stand-in for Minecraft/Forge's net.minecraft.state.Property, not the real class: only the members RSMC uses.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    protected final List<T> allowedValues = new ArrayList<>();

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    @Override public String getName() { return name; }
    @Override public Class<T> getValueClass() { return valueClass; }
    @Override public Collection<T> getAllowedValues() { return allowedValues; }
    /**
     * Lowercased toString for every type; the game's enum properties use each value's serialized
     * name instead.
     */
    @Override public String getName(T value) { return String.valueOf(value).toLowerCase(); }
    @Override public Optional<T> parseValue(String value) {
        for (T v : allowedValues) if (getName(v).equals(value)) return Optional.of(v);
        return Optional.empty();
    }
    @Override public String toString() { return name; }
}
