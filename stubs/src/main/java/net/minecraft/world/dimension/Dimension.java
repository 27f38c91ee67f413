// Stand-in for Minecraft/Forge's net.minecraft.world.dimension.Dimension, not the real class: only the members RSMC uses.
package net.minecraft.world.dimension;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;

public class Dimension {
    protected final World world;
    protected final World field_76579_a;
    private final DimensionType type;
    private BlockPos spawnPoint;

    public Dimension(World world, DimensionType type) {
        this.world = world;
        this.field_76579_a = world;
        this.type = type;
    }

    public DimensionType getType() { return type; }
    public DimensionType func_186058_p() { return getType(); }
    public World getWorld() { return world; }

    /**
     * There is no chunk generator here, so a World built on this dimension has no flat ground
     * layers. The game's Dimension leaves the generator to each dimension type.
     */
    public ChunkGenerator<? extends GenerationSettings> createChunkGenerator() { return null; }
    public ChunkGenerator<? extends GenerationSettings> func_186060_c() { return createChunkGenerator(); }

    public BlockPos getSpawnPoint() { return spawnPoint != null ? spawnPoint : world.func_175694_M(); }
    public void setSpawnPoint(BlockPos pos) { this.spawnPoint = pos; }
    public BlockPos findSpawn(ChunkPos chunkPos, boolean checkValid) { return null; }
    public BlockPos func_206920_a(ChunkPos chunkPos, boolean checkValid) { return findSpawn(chunkPos, checkValid); }
    public BlockPos findSpawn(int x, int z, boolean checkValid) { return null; }
    public BlockPos func_206921_a(int x, int z, boolean checkValid) { return findSpawn(x, z, checkValid); }

    public float calculateCelestialAngle(long worldTime, float partialTicks) { return 0.0F; }
    public float func_76563_a(long worldTime, float partialTicks) { return calculateCelestialAngle(worldTime, partialTicks); }
    public boolean isSurfaceWorld() { return true; }
    public boolean func_76569_d() { return isSurfaceWorld(); }
    public Vec3d getFogColor(float celestialAngle, float partialTicks) { return new Vec3d(0.75, 0.85, 1.0); }
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) { return getFogColor(celestialAngle, partialTicks); }
    public Vec3d getSkyColor(BlockPos cameraPos, float partialTicks) { return new Vec3d(0.5, 0.7, 1.0); }
    public boolean canRespawnHere() { return true; }
    public boolean func_76567_e() { return canRespawnHere(); }
    public boolean doesXZShowFog(int x, int z) { return false; }
    public boolean func_76568_b(int x, int z) { return doesXZShowFog(x, z); }
    public boolean isSkyColored() { return true; }
    public boolean func_191066_m() { return isSkyColored(); }
}
