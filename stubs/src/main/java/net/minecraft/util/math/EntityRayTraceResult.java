// Stand-in for Minecraft/Forge's net.minecraft.util.math.EntityRayTraceResult, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) { this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)); }

    public EntityRayTraceResult(Entity entity, Vec3d hitVec) {
        super(hitVec);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
    public Entity func_216348_a() { return getEntity(); }
    @Override public Type getType() { return Type.ENTITY; }
}
