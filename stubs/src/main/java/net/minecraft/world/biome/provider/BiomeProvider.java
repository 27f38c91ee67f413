// Stand-in for Minecraft/Forge's net.minecraft.world.biome.provider.BiomeProvider, not the real class: only the members RSMC uses.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

/** The biomes of a world: here, one biome everywhere. */
public class BiomeProvider {
    private final Biome biome;

    public BiomeProvider(Biome biome) { this.biome = biome; }

    public Biome getBiome() { return biome; }
}
