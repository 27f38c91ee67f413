// Stand-in for Minecraft/Forge's net.minecraft.stats.Stat, not the real class: only the members RSMC uses.
package net.minecraft.stats;

/** A statistic: a stat type and the thing counted (for example blocks mined, per block). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() { return type; }
    public T getValue() { return value; }

    @Override public boolean equals(Object o) { return o instanceof Stat && ((Stat<?>) o).type == type && java.util.Objects.equals(((Stat<?>) o).value, value); }
    @Override public int hashCode() { return type.hashCode() * 31 + java.util.Objects.hashCode(value); }
    @Override public String toString() { return type.getName() + ":" + value; }
}
