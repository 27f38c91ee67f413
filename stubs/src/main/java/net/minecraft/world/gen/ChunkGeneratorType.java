// Stand-in for Minecraft/Forge's net.minecraft.world.gen.ChunkGeneratorType, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class ChunkGeneratorType<C extends GenerationSettings, T extends ChunkGenerator<C>> {
    /** FLAT */
    public static final ChunkGeneratorType<FlatGenerationSettings, ChunkGenerator<FlatGenerationSettings>> field_205489_f =
        new ChunkGeneratorType<>(FlatGenerationSettings::new);

    private final java.util.function.Supplier<C> settingsFactory;

    public ChunkGeneratorType(java.util.function.Supplier<C> settingsFactory) { this.settingsFactory = settingsFactory; }

    /** createSettings */
    public C func_205483_a() { return settingsFactory.get(); }

    @SuppressWarnings("unchecked")
    public T create(net.minecraft.world.World world, net.minecraft.world.biome.provider.BiomeProvider provider, C settings) {
        // Every type makes a plain ChunkGenerator in this stub, unlike Minecraft, where FLAT
        // builds a FlatChunkGenerator.
        return (T) new ChunkGenerator<C>(world, provider, settings);
    }
}
