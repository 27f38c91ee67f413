// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.HurtByTargetGoal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Targets whatever last hurt the mob. */
public class HurtByTargetGoal extends Goal {
    protected final MobEntity goalOwner;
    private LivingEntity lastRevenge;

    /**
     * The excluded classes are ignored here; Minecraft skips an attacker that is an instance of
     * one.
     */
    public HurtByTargetGoal(MobEntity owner, Class<?>... excluded) {
        this.goalOwner = owner;
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean shouldExecute() {
        LivingEntity revenge = goalOwner.func_70643_av();
        return revenge != null && revenge != lastRevenge && revenge.func_70089_S();
    }

    @Override public void startExecuting() {
        lastRevenge = goalOwner.func_70643_av();
        goalOwner.func_70624_b(lastRevenge);
    }

    @Override public boolean shouldContinueExecuting() {
        LivingEntity target = goalOwner.func_70638_az();
        return target != null && target.func_70089_S();
    }
}
