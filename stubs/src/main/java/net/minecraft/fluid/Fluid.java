// Stand-in for Minecraft/Forge's net.minecraft.fluid.Fluid, not the real class: only the members RSMC uses.
package net.minecraft.fluid;

public class Fluid {
    private final String name;
    private final FluidState defaultState;
    private final FluidState falling;

    public Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this, false);
        this.falling = new FluidState(this, true);
    }

    public IFluidState getDefaultState() { return defaultState; }
    public IFluidState func_207188_f() { return getDefaultState(); }
    public IFluidState getStillFluidState(boolean falling) { return falling ? this.falling : defaultState; }
    public IFluidState func_207204_a(boolean falling) { return getStillFluidState(falling); }
    public boolean isEquivalentTo(Fluid other) { return other == this; }
    public boolean func_207187_a(Fluid other) { return isEquivalentTo(other); }

    @Override public String toString() { return name; }
}
