// Stand-in for Minecraft/Forge's net.minecraft.stats.StatType, not the real class: only the members RSMC uses.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) { this.name = name; }

    public String getName() { return name; }
    public Stat<T> get(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
    public Stat<T> func_199076_b(T value) { return get(value); }
}
