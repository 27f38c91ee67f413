// Stand-in for Minecraft/Forge's net.minecraft.world.IWorldReader, not the real class: only the members RSMC uses.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IEnviromentBlockReader {
    default boolean isAirBlock(BlockPos pos) { return func_180495_p(pos).isAir(this, pos); }

    default boolean func_175623_d(BlockPos pos) { return isAirBlock(pos); }

    /** The y just above the highest block at x, z that counts for the heightmap type. */
    int getHeight(Heightmap.Type type, int x, int z);

    default int func_201676_a(Heightmap.Type type, int x, int z) { return getHeight(type, x, z); }

    default BlockPos getHeight(Heightmap.Type type, BlockPos pos) { return new BlockPos(pos.getX(), func_201676_a(type, pos.getX(), pos.getZ()), pos.getZ()); }

    default BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) { return getHeight(type, pos); }

    int getLight(BlockPos pos);

    default int func_201696_r(BlockPos pos) { return getLight(pos); }

    Biome getBiome(BlockPos pos);

    default Biome func_180494_b(BlockPos pos) { return getBiome(pos); }

    /**
     * Always true in this stub; Minecraft checks whether the chunks are loaded.
     */
    default boolean isAreaLoaded(BlockPos center, int range) { return true; }

    Dimension getDimension();

    default Dimension func_201675_m() { return getDimension(); }

    boolean isRemote();
}
