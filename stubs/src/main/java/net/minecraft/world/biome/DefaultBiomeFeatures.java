// Stand-in for Minecraft/Forge's net.minecraft.world.biome.DefaultBiomeFeatures, not the real class: only the members RSMC uses.
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
    /** Adds the vanilla stone variants to a biome: nothing to place here. */
    public static void func_222326_g(Biome biome) { }
}
