// Stand-in for Minecraft/Forge's net.minecraft.fluid.IFluidState, not the real class: only the members RSMC uses.
package net.minecraft.fluid;

public interface IFluidState {
    Fluid getFluid();

    default Fluid func_206886_c() { return getFluid(); }

    boolean isEmpty();

    default boolean func_206888_e() { return isEmpty(); }
}
