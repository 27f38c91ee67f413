// Stand-in for Minecraft/Forge's net.minecraft.util.math.RayTraceContext, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d startVec;
    private final Vec3d endVec;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;
    private final Entity entity;

    public RayTraceContext(Vec3d startVec, Vec3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.startVec = startVec;
        this.endVec = endVec;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
        this.entity = entity;
    }

    public Vec3d getStartVec() { return startVec; }
    public Vec3d func_222253_b() { return getStartVec(); }
    public Vec3d getEndVec() { return endVec; }
    public Vec3d func_222250_a() { return getEndVec(); }
    public BlockMode getBlockMode() { return blockMode; }
    public FluidMode getFluidMode() { return fluidMode; }
    public Entity getEntity() { return entity; }

    /**
     * These are bare constants here; in Minecraft, BlockMode and FluidMode also carry the
     * block-shape and fluid tests that a trace applies.
     */
    public enum BlockMode { COLLIDER, OUTLINE }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
