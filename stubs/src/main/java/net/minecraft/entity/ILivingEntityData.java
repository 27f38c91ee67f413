// Stand-in for Minecraft/Forge's net.minecraft.entity.ILivingEntityData, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public interface ILivingEntityData {
}
