// Stand-in for Minecraft/Forge's net.minecraft.world.gen.ChunkGenerator, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class ChunkGenerator<C extends GenerationSettings> {
    private C settings;
    private net.minecraft.world.biome.provider.BiomeProvider biomeProvider;

    public ChunkGenerator() { }

    /**
     * The world argument is ignored in this stub, unlike Minecraft, which keeps the world and its
     * seed.
     */
    public ChunkGenerator(net.minecraft.world.IWorld world, net.minecraft.world.biome.provider.BiomeProvider biomeProvider, C settings) {
        this.biomeProvider = biomeProvider;
        this.settings = settings;
    }

    public C getSettings() { return settings; }
    public net.minecraft.world.biome.provider.BiomeProvider getBiomeProvider() { return biomeProvider; }
}
