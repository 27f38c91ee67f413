// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Idle wandering: nothing to do in this world. */
public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final MobEntity creature;
    protected final double speed;

    public WaterAvoidingRandomWalkingGoal(MobEntity creature, double speed) {
        this.creature = creature;
        this.speed = speed;
    }

    @Override public boolean shouldExecute() { return false; }
}
