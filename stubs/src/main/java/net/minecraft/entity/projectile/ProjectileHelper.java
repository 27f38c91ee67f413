// Stand-in for Minecraft/Forge's net.minecraft.entity.projectile.ProjectileHelper, not the real class: only the members RSMC uses.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ProjectileHelper {
    /** The nearest entity (in the box, passing the filter, not the shooter) whose grown box the segment from..to enters. */
    public static EntityRayTraceResult rayTraceEntities(World world, Entity shooter, Vec3d from, Vec3d to, AxisAlignedBB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3d hitVec = null;
        for (Entity e : world.getEntitiesInAABBexcluding(shooter, box, filter)) {
            Optional<Vec3d> hit = e.func_174813_aQ().grow(0.3).rayTrace(from, to);
            if (hit.isPresent()) {
                double d = from.squareDistanceTo(hit.get());
                if (d < best) {
                    best = d;
                    hitEntity = e;
                    hitVec = hit.get();
                }
            }
        }
        return hitEntity == null ? null : new EntityRayTraceResult(hitEntity, hitVec);
    }
    public static EntityRayTraceResult func_221271_a(World world, Entity shooter, Vec3d from, Vec3d to, AxisAlignedBB box, Predicate<Entity> filter) {
        return rayTraceEntities(world, shooter, from, to, box, filter);
    }
}
