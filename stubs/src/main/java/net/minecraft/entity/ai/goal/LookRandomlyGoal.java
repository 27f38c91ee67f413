// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.LookRandomlyGoal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Idle looking around: nothing to do in this world. */
public class LookRandomlyGoal extends Goal {
    private final MobEntity entity;

    public LookRandomlyGoal(MobEntity entity) { this.entity = entity; }

    @Override public boolean shouldExecute() { return false; }
}
