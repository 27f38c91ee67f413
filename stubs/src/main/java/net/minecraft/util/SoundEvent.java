// Stand-in for Minecraft/Forge's net.minecraft.util.SoundEvent, not the real class: only the members RSMC uses.
package net.minecraft.util;

import net.minecraft.util.ResourceLocation;

public class SoundEvent extends net.minecraftforge.registries.ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }
    public ResourceLocation func_187503_a() { return getName(); }

    @Override public String toString() { return name.toString(); }
}
