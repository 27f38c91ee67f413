// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.Vector3f, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

public class Vector3f {
    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float func_195899_a() { return x; }
    public float func_195900_b() { return y; }
    public float func_195902_c() { return z; }
}
