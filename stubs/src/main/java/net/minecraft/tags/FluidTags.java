// Stand-in for Minecraft/Forge's net.minecraft.tags.FluidTags, not the real class: only the members RSMC uses.
package net.minecraft.tags;

public class FluidTags {
    /** WATER */
    public static final Tag<net.minecraft.fluid.Fluid> field_206959_a = new Tag<>();
}
