// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.MobRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class MobRenderer<T extends net.minecraft.entity.MobEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends LivingRenderer<T, M> {
    public MobRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }
}
