// Stand-in for Minecraft/Forge's net.minecraft.world.gen.FlatGenerationSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class FlatGenerationSettings extends GenerationSettings {
    /**
     * updateLayers is empty here; the real one sets layer heights from this list.
     */
    private final java.util.List<FlatLayerInfo> layers = new java.util.ArrayList<>();
    private net.minecraft.world.biome.Biome biome;

    /** setBiome */
    public void func_82647_a(net.minecraft.world.biome.Biome biome) { this.biome = biome; }
    /** getBiome */
    public net.minecraft.world.biome.Biome func_82648_a() { return biome; }
    /** getFlatLayers: the layers from the bottom up (a live list). */
    public java.util.List<FlatLayerInfo> func_82650_c() { return layers; }
    /** updateLayers */
    public void func_82645_d() { }
}
