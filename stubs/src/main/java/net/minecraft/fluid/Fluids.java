// Stand-in for Minecraft/Forge's net.minecraft.fluid.Fluids, not the real class: only the members RSMC uses.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final Fluid field_204541_a = EMPTY;
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid field_204546_a = WATER;
    public static final Fluid LAVA = new Fluid("lava");
    public static final Fluid field_204547_b = LAVA;
}
