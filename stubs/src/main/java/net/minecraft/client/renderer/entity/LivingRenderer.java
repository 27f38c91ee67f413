// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.LivingRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class LivingRenderer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected float shadowSize;

    /**
     * Minecraft has no such constructor; this one leaves the model and the render manager null.
     */
    protected LivingRenderer() {
    }

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.shadowSize = shadowSize;
    }

    protected final java.util.List<net.minecraft.client.renderer.entity.layers.LayerRenderer<T, M>> field_177097_h = new java.util.ArrayList<>();

    /** addLayer */
    public boolean func_177094_a(net.minecraft.client.renderer.entity.layers.LayerRenderer<T, M> layer) {
        return field_177097_h.add(layer);
    }

    /** getEntityModel */
    @Override
    public M func_217764_d() {
        return field_77045_g;
    }
}
