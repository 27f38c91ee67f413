// Stand-in for Minecraft/Forge's net.minecraft.world.biome.provider.SingleBiomeProviderSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.biome.provider;

public class SingleBiomeProviderSettings {
    /**
     * Null until set, unlike Minecraft, where it starts as plains.
     */
    private net.minecraft.world.biome.Biome biome;

    /** setBiome */
    public SingleBiomeProviderSettings func_205436_a(net.minecraft.world.biome.Biome biome) { this.biome = biome; return this; }
    public net.minecraft.world.biome.Biome getBiome() { return biome; }
}
