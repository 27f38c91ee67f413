// Stand-in for Minecraft/Forge's net.minecraft.fluid.FluidState, not the real class: only the members RSMC uses.
package net.minecraft.fluid;

public class FluidState implements IFluidState {
    private final Fluid fluid;
    private final boolean falling;

    public FluidState(Fluid fluid, boolean falling) {
        this.fluid = fluid;
        this.falling = falling;
    }

    @Override public Fluid getFluid() { return fluid; }
    @Override public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public boolean isFalling() { return falling; }
}
