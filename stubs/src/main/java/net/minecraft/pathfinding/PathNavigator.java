// Stand-in for Minecraft/Forge's net.minecraft.pathfinding.PathNavigator, not the real class: only the members RSMC uses.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.Vec3d;

/** Moves its mob straight toward the current path's target each tick, at the speed given. */
public class PathNavigator {
    protected final MobEntity entity;
    private Path currentPath;
    private double speed;

    public PathNavigator(MobEntity entity) { this.entity = entity; }

    /**
     * Always a path straight to the target here; the game's pathfinder searches the blocks and can
     * give null.
     */
    public Path getPathToEntity(Entity target, int accuracy) { return new Path(target.func_213303_ch()); }
    public Path func_75494_a(Entity target, int accuracy) { return getPathToEntity(target, accuracy); }
    public boolean setPath(Path path, double speed) {
        this.currentPath = path;
        this.speed = speed;
        return path != null;
    }
    public boolean func_75484_a(Path path, double speed) { return setPath(path, speed); }
    public boolean tryMoveToEntityLiving(Entity target, double speed) { return func_75484_a(func_75494_a(target, 0), speed); }
    public boolean func_75497_a(Entity target, double speed) { return tryMoveToEntityLiving(target, speed); }
    public boolean tryMoveToXYZ(double x, double y, double z, double speed) { return func_75484_a(new Path(new Vec3d(x, y, z)), speed); }
    public boolean noPath() { return currentPath == null; }
    public boolean func_75500_f() { return noPath(); }
    public void clearPath() { currentPath = null; }
    public void func_75499_g() { clearPath(); }
    public Path getPath() { return currentPath; }

    /**
     * Sets the position directly and ignores blocks; the game's navigator follows path nodes
     * through the mob's move controller.
     */
    public void tick() {
        if (currentPath == null) return;
        Vec3d to = currentPath.getTarget().subtract(entity.func_213303_ch());
        double dist = to.length();
        double step = speed * entity.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d).func_111126_e();
        if (dist <= Math.max(step, 0.5)) {
            entity.func_70107_b(currentPath.getTarget().x, currentPath.getTarget().y, currentPath.getTarget().z);
            currentPath = null;
        } else {
            Vec3d move = to.scale(step / dist);
            entity.func_70107_b(entity.field_70165_t + move.x, entity.field_70163_u + move.y, entity.field_70161_v + move.z);
        }
    }
}
