// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.Feature, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

public class Feature<FC extends IFeatureConfig> extends net.minecraftforge.registries.ForgeRegistryEntry<Feature<?>> {
    /** ore */
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<>(d -> null);

    private final java.util.function.Function<com.mojang.datafixers.Dynamic<?>, ? extends FC> configFactory;

    public Feature(java.util.function.Function<com.mojang.datafixers.Dynamic<?>, ? extends FC> configFactory) {
        this.configFactory = configFactory;
    }

    /** Places the feature at pos; false when it does not fit there. */
    public boolean place(net.minecraft.world.IWorld world, net.minecraft.world.gen.ChunkGenerator<? extends net.minecraft.world.gen.GenerationSettings> generator, java.util.Random rand, net.minecraft.util.math.BlockPos pos, FC config) { return false; }
    public boolean func_212245_a(net.minecraft.world.IWorld world, net.minecraft.world.gen.ChunkGenerator<? extends net.minecraft.world.gen.GenerationSettings> generator, java.util.Random rand, net.minecraft.util.math.BlockPos pos, FC config) { return place(world, generator, rand, pos, config); }
}
