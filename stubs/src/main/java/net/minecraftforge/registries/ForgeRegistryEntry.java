// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry, not the real class: only the members RSMC uses.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    /** The namespace of names given without one: the loading mod's id. */
    public static String activeNamespace = "rsmc";

    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        }
        // Real Forge prefixes with the active mod container's id, not this field.
        registryName = name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(activeNamespace, name);
        return (V) this;
    }

    public final V setRegistryName(String modID, String name) {
        return setRegistryName(modID + ":" + name);
    }

    @Override
    public final V setRegistryName(ResourceLocation name) {
        return setRegistryName(name.toString());
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
