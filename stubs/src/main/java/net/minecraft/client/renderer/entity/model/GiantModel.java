// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.GiantModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class GiantModel extends ZombieModel<net.minecraft.entity.monster.GiantEntity> {
}
