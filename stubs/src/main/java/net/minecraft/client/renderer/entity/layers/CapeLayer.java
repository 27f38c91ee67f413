// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.layers.CapeLayer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.layers;

public class CapeLayer extends LayerRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.PlayerModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
}
