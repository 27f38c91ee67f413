// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityDispatcher, not the real class: only the members RSMC uses.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;

/** The capability providers attached to one object; asks each in turn. */
public class CapabilityDispatcher implements ICapabilityProvider {
    /**
     * Unlike Forge's dispatcher, this one never saves providers as NBT.
     */
    private final Map<ResourceLocation, ICapabilityProvider> providers;

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> providers) {
        this.providers = providers;
    }

    public Map<ResourceLocation, ICapabilityProvider> getProviders() {
        return providers;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : providers.values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) return result;
        }
        return LazyOptional.empty();
    }
}
