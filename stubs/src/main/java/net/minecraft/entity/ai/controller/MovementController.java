// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.controller.MovementController, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

/** Side and forward steps asked for by AI goals (kept, not simulated). */
public class MovementController {
    protected final MobEntity mob;
    protected float moveForward;
    protected float moveStrafe;

    public MovementController(MobEntity mob) { this.mob = mob; }

    public void strafe(float forward, float strafe) {
        this.moveForward = forward;
        this.moveStrafe = strafe;
    }
    public void func_188488_a(float forward, float strafe) { strafe(forward, strafe); }
}
