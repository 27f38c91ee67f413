// Stand-in for Forge's net.minecraftforge.event.AttachCapabilitiesEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.GenericEvent;

/** Fired (generic over the base type, e.g. Entity) when an object is made, so handlers attach capability providers. */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) {
        super(type);
        this.obj = obj;
    }

    public T getObject() {
        return obj;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.containsKey(key)) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
        caps.put(key, cap);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return Collections.unmodifiableMap(caps);
    }

    /** Host side: fires the event on the Forge bus and returns what was attached (null if nothing). */
    public static <T> CapabilityDispatcher gather(Class<T> type, T obj) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, obj);
        MinecraftForge.EVENT_BUS.post(event);
        return event.caps.isEmpty() ? null : new CapabilityDispatcher(event.caps);
    }
}
