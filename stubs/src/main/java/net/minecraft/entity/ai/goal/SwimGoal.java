// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.SwimGoal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Keeps the mob afloat: nothing to do in this world. */
public class SwimGoal extends Goal {
    private final MobEntity entity;

    public SwimGoal(MobEntity entity) { this.entity = entity; }

    @Override public boolean shouldExecute() { return false; }
}
