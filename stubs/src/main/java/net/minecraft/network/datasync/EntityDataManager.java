// Stand-in for Minecraft/Forge's net.minecraft.network.datasync.EntityDataManager, not the real class: only the members RSMC uses.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/** An entity's synced values, by key (nothing is sent anywhere here). */
public class EntityDataManager {
    private final Entity entity;
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) { this.entity = entity; }

    public <T> void register(DataParameter<T> key, T value) { values.put(key, value); }
    public <T> void func_187214_a(DataParameter<T> key, T value) { register(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataParameter<T> key) { return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue(); }
    public <T> T func_187225_a(DataParameter<T> key) { return get(key); }

    public <T> void set(DataParameter<T> key, T value) { values.put(key, value); }
    public <T> void func_187227_b(DataParameter<T> key, T value) { set(key, value); }
}
