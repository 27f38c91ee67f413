// Stand-in for Minecraft/Forge's net.minecraft.entity.Pose, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public enum Pose {
    STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, SNEAKING, DYING
}
