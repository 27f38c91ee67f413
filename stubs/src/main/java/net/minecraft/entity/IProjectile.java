// Stand-in for Minecraft/Forge's net.minecraft.entity.IProjectile, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public interface IProjectile {
    void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
