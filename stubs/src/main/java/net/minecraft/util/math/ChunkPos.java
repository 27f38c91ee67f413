// Stand-in for Minecraft/Forge's net.minecraft.util.math.ChunkPos, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

public class ChunkPos {
    public final int x;
    public final int z;
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) { this.x = x; this.z = z; this.field_77276_a = x; this.field_77275_b = z; }
    public ChunkPos(BlockPos pos) { this(pos.getX() >> 4, pos.getZ() >> 4); }

    public int getXStart() { return x << 4; }
    public int getZStart() { return z << 4; }
    public int func_180334_c() { return getXStart(); }
    public int func_180333_d() { return getZStart(); }
    public BlockPos asBlockPos() { return new BlockPos(getXStart(), 0, getZStart()); }
    public BlockPos func_206849_h() { return asBlockPos(); }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos && ((ChunkPos) o).x == x && ((ChunkPos) o).z == z; }
    /**
     * This hash is simpler than Minecraft's ChunkPos hash, which mixes x and z with constants;
     * equals behaves the same.
     */
    @Override public int hashCode() { return 31 * x + z; }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
