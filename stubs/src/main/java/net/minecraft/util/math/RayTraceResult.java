// Stand-in for Minecraft/Forge's net.minecraft.util.math.RayTraceResult, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public abstract class RayTraceResult {
    protected final Vec3d hitResult;

    protected RayTraceResult(Vec3d hitVec) { this.hitResult = hitVec; }

    public Vec3d getHitVec() { return hitResult; }
    public Vec3d func_216347_e() { return getHitVec(); }
    public abstract Type getType();
    public Type func_216346_c() { return getType(); }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
