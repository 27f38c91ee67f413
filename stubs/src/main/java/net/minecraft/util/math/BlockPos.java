// Stand-in for Minecraft/Forge's net.minecraft.util.math.BlockPos, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

/**
 * Extends nothing here, whereas Minecraft's BlockPos is a Vec3i.
 */
public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final BlockPos field_177992_a = ZERO;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3d v) { this(v.x, v.y, v.z); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public BlockPos add(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos add(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos add(BlockPos p) { return add(p.x, p.y, p.z); }
    public BlockPos func_177982_a(int dx, int dy, int dz) { return add(dx, dy, dz); }
    public BlockPos func_177971_a(BlockPos p) { return add(p); }
    public BlockPos subtract(BlockPos p) { return add(-p.x, -p.y, -p.z); }
    public BlockPos func_177973_b(BlockPos p) { return subtract(p); }

    public BlockPos offset(Direction d) { return offset(d, 1); }
    public BlockPos offset(Direction d, int n) { return add(d.getXOffset() * n, d.getYOffset() * n, d.getZOffset() * n); }
    public BlockPos func_177972_a(Direction d) { return offset(d); }
    public BlockPos func_177967_a(Direction d, int n) { return offset(d, n); }
    public BlockPos up() { return offset(Direction.UP); }
    public BlockPos up(int n) { return offset(Direction.UP, n); }
    public BlockPos down() { return offset(Direction.DOWN); }
    public BlockPos down(int n) { return offset(Direction.DOWN, n); }
    public BlockPos north() { return offset(Direction.NORTH); }
    public BlockPos north(int n) { return offset(Direction.NORTH, n); }
    public BlockPos south() { return offset(Direction.SOUTH); }
    public BlockPos south(int n) { return offset(Direction.SOUTH, n); }
    public BlockPos west() { return offset(Direction.WEST); }
    public BlockPos west(int n) { return offset(Direction.WEST, n); }
    public BlockPos east() { return offset(Direction.EAST); }
    public BlockPos east(int n) { return offset(Direction.EAST, n); }
    public BlockPos func_177984_a() { return up(); }
    public BlockPos func_177981_b(int n) { return up(n); }
    public BlockPos func_177977_b() { return down(); }
    public BlockPos func_177979_c(int n) { return down(n); }
    public BlockPos func_177978_c() { return north(); }
    public BlockPos func_177968_d() { return south(); }
    public BlockPos func_177976_e() { return west(); }
    public BlockPos func_177974_f() { return east(); }

    public BlockPos toImmutable() { return this; }

    /** Turned about the origin (y axis) by the rotation. */
    public BlockPos rotate(net.minecraft.util.Rotation r) {
        switch (r) {
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            default: return this;
        }
    }

    public double distanceSq(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceSq(BlockPos p) { return distanceSq(p.x, p.y, p.z); }
    public double func_177951_i(BlockPos p) { return distanceSq(p); }
    public boolean withinDistance(BlockPos p, double d) { return distanceSq(p) < d * d; }
    public int manhattanDistance(BlockPos p) { return Math.abs(p.x - x) + Math.abs(p.y - y) + Math.abs(p.z - z); }
    public int func_218139_n(BlockPos p) { return manhattanDistance(p); }

    public long toLong() { return ((long) (x & 0x3FFFFFF) << 38) | ((long) (y & 0xFFF) << 26) | (z & 0x3FFFFFF); }
    public static BlockPos fromLong(long l) { return new BlockPos((int) (l >> 38), (int) (l << 26 >> 52), (int) (l << 38 >> 38)); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
