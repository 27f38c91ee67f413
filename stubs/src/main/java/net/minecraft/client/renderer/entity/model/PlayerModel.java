// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.PlayerModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class PlayerModel<T extends net.minecraft.entity.LivingEntity> extends BipedModel<T> {
}
