// Stand-in for Minecraft/Forge's net.minecraft.network.datasync.DataParameter, not the real class: only the members RSMC uses.
package net.minecraft.network.datasync;

/** A key into an entity's synced data. */
public class DataParameter<T> {
    private static int nextId;

    private final int id;
    private final T defaultValue;

    public DataParameter(T defaultValue) {
        this.id = nextId++;
        this.defaultValue = defaultValue;
    }

    public int getId() { return id; }
    public T getDefaultValue() { return defaultValue; }
}
