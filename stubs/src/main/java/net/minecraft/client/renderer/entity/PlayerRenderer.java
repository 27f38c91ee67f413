// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.PlayerRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class PlayerRenderer extends LivingRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.PlayerModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
    public PlayerRenderer(EntityRendererManager renderManager) {
        this(renderManager, false);
    }

    public PlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms) {
        super(renderManager, new net.minecraft.client.renderer.entity.model.PlayerModel<>(0.0F, useSmallArms), 0.5F);
        // the vanilla layers RSMC replaces (the others are not rebuilt)
        func_177094_a(new net.minecraft.client.renderer.entity.layers.BipedArmorLayer<>());
        func_177094_a(new net.minecraft.client.renderer.entity.layers.CapeLayer());
        func_177094_a(new net.minecraft.client.renderer.entity.layers.HeadLayer<>());
    }
}
