// Stand-in for Minecraft/Forge's net.minecraft.util.math.AxisAlignedBB, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
        field_72340_a = minX; field_72338_b = minY; field_72339_c = minZ;
        field_72336_d = maxX; field_72337_e = maxY; field_72334_f = maxZ;
    }

    public AxisAlignedBB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
    public AxisAlignedBB(BlockPos a, BlockPos b) { this(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ()); }
    public AxisAlignedBB(Vec3d a, Vec3d b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }

    public AxisAlignedBB grow(double x, double y, double z) { return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AxisAlignedBB grow(double v) { return grow(v, v, v); }
    public AxisAlignedBB func_72314_b(double x, double y, double z) { return grow(x, y, z); }
    public AxisAlignedBB func_186662_g(double v) { return grow(v); }
    public AxisAlignedBB shrink(double v) { return grow(-v); }
    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }
    public AxisAlignedBB func_72321_a(double x, double y, double z) { return expand(x, y, z); }
    public AxisAlignedBB expand(Vec3d v) { return expand(v.x, v.y, v.z); }
    public AxisAlignedBB func_216361_a(Vec3d v) { return expand(v); }
    public AxisAlignedBB offset(double x, double y, double z) { return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AxisAlignedBB offset(BlockPos p) { return offset(p.getX(), p.getY(), p.getZ()); }
    public AxisAlignedBB offset(Vec3d v) { return offset(v.x, v.y, v.z); }
    public AxisAlignedBB func_186670_a(BlockPos p) { return offset(p); }
    public AxisAlignedBB func_191194_a(Vec3d v) { return offset(v); }

    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
    }
    public boolean intersects(AxisAlignedBB o) { return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ); }
    public boolean func_72326_a(AxisAlignedBB o) { return intersects(o); }
    public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }
    public boolean contains(Vec3d v) { return contains(v.x, v.y, v.z); }
    public boolean func_72318_a(Vec3d v) { return contains(v); }
    public double getAverageEdgeLength() { return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0; }
    public double func_72320_b() { return getAverageEdgeLength(); }
    /** Where the segment from..to first enters this box, if it does. */
    public java.util.Optional<Vec3d> rayTrace(Vec3d from, Vec3d to) {
        double t0 = 0.0, t1 = 1.0;
        double[] o = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) {
                if (o[i] < lo[i] || o[i] > hi[i]) return java.util.Optional.empty();
            } else {
                double a = (lo[i] - o[i]) / d[i], b = (hi[i] - o[i]) / d[i];
                t0 = Math.max(t0, Math.min(a, b));
                t1 = Math.min(t1, Math.max(a, b));
                if (t0 > t1) return java.util.Optional.empty();
            }
        }
        return java.util.Optional.of(new Vec3d(o[0] + d[0] * t0, o[1] + d[1] * t0, o[2] + d[2] * t0));
    }
    public java.util.Optional<Vec3d> func_216365_b(Vec3d from, Vec3d to) { return rayTrace(from, to); }

    public Vec3d getCenter() { return new Vec3d((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
