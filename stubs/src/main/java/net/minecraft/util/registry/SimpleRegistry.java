// Stand-in for Minecraft/Forge's net.minecraft.util.registry.SimpleRegistry, not the real class: only the members RSMC uses.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.util.ResourceLocation;

/** Entries by name. */
public class SimpleRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /** register */
    public T func_218322_a(ResourceLocation key, T value) {
        // Assigns no numeric id, unlike Minecraft's registry.
        entries.put(key, value);
        return value;
    }

    /** getValue */
    public Optional<T> func_218349_b(ResourceLocation key) {
        return Optional.ofNullable(entries.get(key));
    }

    public Optional<T> getValue(ResourceLocation key) {
        return func_218349_b(key);
    }
}
