// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.LookAtGoal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Idle looking at nearby entities of a class: nothing to do in this world. */
public class LookAtGoal extends Goal {
    protected final MobEntity entity;
    protected final Class<? extends LivingEntity> watchedClass;
    protected final float maxDistance;

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchedClass, float maxDistance) {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
    }

    @Override public boolean shouldExecute() { return false; }
}
