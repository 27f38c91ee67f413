// Stand-in for Minecraft/Forge's net.minecraft.pathfinding.Path, not the real class: only the members RSMC uses.
package net.minecraft.pathfinding;

import net.minecraft.util.math.Vec3d;

/** A straight route to a target point. */
public class Path {
    private final Vec3d target;

    public Path(Vec3d target) { this.target = target; }

    public Vec3d getTarget() { return target; }
}
