// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager, not the real class: only the members RSMC uses.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Registers capabilities and hands each to the @CapabilityInject fields and methods that name its class. */
public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    /** Where @CapabilityInject members are looked for: the mod and Forge. */
    private static final String[] SCAN_PACKAGES = {"com.teltavel", "net.minecraftforge"};

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private List<Field> injectFields;
    private List<Method> injectMethods;

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) {
            throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        }
        Capability<T> cap = new Capability<>(name, storage, factory);
        providers.put(name, cap);
        inject(type, cap);
    }

    private void inject(Class<?> type, Capability<?> cap) {
        if (injectFields == null) {
            injectFields = new ArrayList<>();
            injectMethods = new ArrayList<>();
            for (Class<?> c : host.ClassPath.classes(SCAN_PACKAGES)) {
                try {
                    for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(CapabilityInject.class)) injectFields.add(f);
                    for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(CapabilityInject.class)) injectMethods.add(m);
                } catch (LinkageError ignored) {
                    // a class whose members cannot link here holds no injection point we can use
                }
            }
        }
        try {
            for (Field f : injectFields) {
                // Non-static members are skipped silently; Forge logs a warning for each.
                if (f.getAnnotation(CapabilityInject.class).value() != type || !Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(null, cap);
            }
            for (Method m : injectMethods) {
                if (m.getAnnotation(CapabilityInject.class).value() != type || !Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                m.invoke(null, cap);
            }
        } catch (ReflectiveOperationException e) {
            // Forge logs a failed injection and goes on; this stub throws.
            throw new RuntimeException("Unable to inject capability " + type.getName(), e);
        }
    }
}
