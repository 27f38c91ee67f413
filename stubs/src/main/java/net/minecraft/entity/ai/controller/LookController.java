// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.controller.LookController, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

/** Turns the mob to look at a target (at once). */
public class LookController {
    protected final MobEntity mob;

    public LookController(MobEntity mob) { this.mob = mob; }

    /**
     * Turn limits ignored; Minecraft turns gradually each tick.
     */
    public void setLookPositionWithEntity(Entity target, float deltaYaw, float deltaPitch) { mob.func_70625_a(target, 360.0F, 360.0F); }
    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) { setLookPositionWithEntity(target, deltaYaw, deltaPitch); }
}
