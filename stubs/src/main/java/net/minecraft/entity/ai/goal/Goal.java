// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.Goal, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /**
     * Minecraft's Goal is abstract and leaves this unimplemented; here it is concrete and gives
     * false.
     */
    public boolean shouldExecute() { return false; }
    public boolean func_75250_a() { return shouldExecute(); }
    public boolean shouldContinueExecuting() { return func_75250_a(); }
    public boolean func_75253_b() { return shouldContinueExecuting(); }
    public boolean isPreemptible() { return true; }
    public void startExecuting() { }
    public void func_75249_e() { startExecuting(); }
    public void resetTask() { }
    public void func_75251_c() { resetTask(); }
    public void tick() { }
    public void func_75246_d() { tick(); }
    public void setMutexFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }
    public void func_220684_a(EnumSet<Flag> flags) { setMutexFlags(flags); }
    public EnumSet<Flag> getMutexFlags() { return flags; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
