// Stand-in for Minecraft/Forge's net.minecraft.util.math.Rotations, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

public class Rotations {
    protected final float x;
    protected final float y;
    protected final float z;

    public Rotations(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() { return x; }
    public float func_179415_b() { return getX(); }
    public float getY() { return y; }
    public float func_179416_c() { return getY(); }
    public float getZ() { return z; }
    public float func_179413_d() { return getZ(); }
}
