// Stand-in for Minecraft/Forge's net.minecraft.util.math.Vec3d, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0.0, 0.0, 0.0);
    public static final Vec3d field_186680_a = ZERO;

    public final double x;
    public final double y;
    public final double z;
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        this.field_72450_a = x; this.field_72448_b = y; this.field_72449_c = z;
    }

    public Vec3d(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ()); }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public Vec3d add(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }
    public Vec3d add(Vec3d v) { return add(v.x, v.y, v.z); }
    public Vec3d func_72441_c(double dx, double dy, double dz) { return add(dx, dy, dz); }
    public Vec3d func_178787_e(Vec3d v) { return add(v); }
    public Vec3d subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3d subtract(Vec3d v) { return subtract(v.x, v.y, v.z); }
    public Vec3d func_178786_a(double dx, double dy, double dz) { return subtract(dx, dy, dz); }
    public Vec3d func_178788_d(Vec3d v) { return subtract(v); }
    public Vec3d scale(double f) { return new Vec3d(x * f, y * f, z * f); }
    public Vec3d func_186678_a(double f) { return scale(f); }
    public Vec3d mul(double fx, double fy, double fz) { return new Vec3d(x * fx, y * fy, z * fz); }
    public Vec3d func_216372_d(double fx, double fy, double fz) { return mul(fx, fy, fz); }
    public double length() { return Math.sqrt(lengthSquared()); }
    public double func_72433_c() { return length(); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public double func_189985_c() { return lengthSquared(); }
    public Vec3d normalize() {
        double d = length();
        return d < 1.0E-4 ? ZERO : new Vec3d(x / d, y / d, z / d);
    }
    public Vec3d func_72432_b() { return normalize(); }
    public double dotProduct(Vec3d v) { return x * v.x + y * v.y + z * v.z; }
    public double distanceTo(Vec3d v) { return Math.sqrt(squareDistanceTo(v)); }
    public double func_72438_d(Vec3d v) { return distanceTo(v); }
    public double squareDistanceTo(Vec3d v) {
        double dx = v.x - x, dy = v.y - y, dz = v.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_72436_e(Vec3d v) { return squareDistanceTo(v); }

    /**
     * Compares with ==, so 0.0 equals -0.0 and a NaN component never matches; Minecraft's Vec3d
     * compares with Double.compare.
     */
    @Override public boolean equals(Object o) {
        return o instanceof Vec3d && ((Vec3d) o).x == x && ((Vec3d) o).y == y && ((Vec3d) o).z == z;
    }
    @Override public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
