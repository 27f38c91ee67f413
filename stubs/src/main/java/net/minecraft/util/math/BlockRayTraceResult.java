// Stand-in for Minecraft/Forge's net.minecraft.util.math.BlockRayTraceResult, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;
    private final boolean inside;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) { this(false, hitVec, face, pos, inside); }

    private BlockRayTraceResult(boolean miss, Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.miss = miss;
        this.face = face;
        this.pos = pos;
        this.inside = inside;
    }

    public static BlockRayTraceResult createMiss(Vec3d hitVec, Direction face, BlockPos pos) { return new BlockRayTraceResult(true, hitVec, face, pos, false); }
    public static BlockRayTraceResult func_216352_a(Vec3d hitVec, Direction face, BlockPos pos) { return createMiss(hitVec, face, pos); }

    public BlockPos getPos() { return pos; }
    public BlockPos func_216350_a() { return getPos(); }
    public Direction getFace() { return face; }
    public Direction func_216354_b() { return getFace(); }
    public boolean isInside() { return inside; }
    @Override public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
