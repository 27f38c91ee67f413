// Stand-in for Minecraft/Forge's net.minecraft.world.biome.provider.BiomeProviderType, not the real class: only the members RSMC uses.
package net.minecraft.world.biome.provider;

public class BiomeProviderType {
    /** FIXED: one biome everywhere. */
    public static final BiomeProviderType field_205461_c = new BiomeProviderType();

    /** createSettings */
    public SingleBiomeProviderSettings func_205458_a() { return new SingleBiomeProviderSettings(); }
    /** create */
    public BiomeProvider func_205457_a(SingleBiomeProviderSettings settings) { return new BiomeProvider(settings.getBiome()); }
}
