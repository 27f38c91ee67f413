// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.Feature, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

public class Feature<FC extends IFeatureConfig> extends net.minecraftforge.registries.ForgeRegistryEntry<Feature<?>> {
    /** ore: a vein of about config.size blocks of config.state, balls along a short random line through pos, replacing only what config.target accepts. */
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<OreFeatureConfig>(d -> null) {
        @Override public boolean place(net.minecraft.world.IWorld world, net.minecraft.world.gen.ChunkGenerator<? extends net.minecraft.world.gen.GenerationSettings> generator, java.util.Random rand, net.minecraft.util.math.BlockPos pos, OreFeatureConfig config) {
            double angle = rand.nextFloat() * Math.PI, dx = Math.sin(angle) * config.size / 8, dz = Math.cos(angle) * config.size / 8;
            double y0 = pos.getY() + rand.nextInt(3) - 2, y1 = pos.getY() + rand.nextInt(3) - 2;
            boolean placed = false;
            for (int i = 0; i < config.size; i++) {
                double f = (double) i / config.size, x = pos.getX() + dx * (1 - 2 * f), y = y0 + (y1 - y0) * f, z = pos.getZ() + dz * (1 - 2 * f);
                double r = ((Math.sin(Math.PI * f) + 1) * rand.nextDouble() * config.size / 16 + 1) / 2;
                for (int bx = (int) Math.floor(x - r); bx <= x + r; bx++) for (int by = (int) Math.floor(y - r); by <= y + r; by++) for (int bz = (int) Math.floor(z - r); bz <= z + r; bz++) {
                    double ex = (bx + 0.5 - x) / r, ey = (by + 0.5 - y) / r, ez = (bz + 0.5 - z) / r;
                    net.minecraft.util.math.BlockPos p = new net.minecraft.util.math.BlockPos(bx, by, bz);
                    if (ex * ex + ey * ey + ez * ez < 1 && config.target.accepts(world.func_180495_p(p))) placed |= world.func_180501_a(p, config.state, 2);
                }
            }
            return placed;
        }
    };

    private final java.util.function.Function<com.mojang.datafixers.Dynamic<?>, ? extends FC> configFactory;

    public Feature(java.util.function.Function<com.mojang.datafixers.Dynamic<?>, ? extends FC> configFactory) {
        this.configFactory = configFactory;
    }

    /** Places the feature at pos; false when it does not fit there. */
    public boolean place(net.minecraft.world.IWorld world, net.minecraft.world.gen.ChunkGenerator<? extends net.minecraft.world.gen.GenerationSettings> generator, java.util.Random rand, net.minecraft.util.math.BlockPos pos, FC config) { return false; }
    public boolean func_212245_a(net.minecraft.world.IWorld world, net.minecraft.world.gen.ChunkGenerator<? extends net.minecraft.world.gen.GenerationSettings> generator, java.util.Random rand, net.minecraft.util.math.BlockPos pos, FC config) { return place(world, generator, rand, pos, config); }
}
