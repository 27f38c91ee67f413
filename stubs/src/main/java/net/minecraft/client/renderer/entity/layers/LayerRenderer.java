// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.layers.LayerRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.layers;

public class LayerRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
    private final net.minecraft.client.renderer.entity.IEntityRenderer<T, M> entityRenderer;

    public LayerRenderer() {
        this(null);
    }

    public LayerRenderer(net.minecraft.client.renderer.entity.IEntityRenderer<T, M> entityRenderer) {
        this.entityRenderer = entityRenderer;
    }

    /** getEntityModel */
    public M func_215332_c() {
        return entityRenderer.func_217764_d();
    }

    /** bindTexture: nothing is drawn here */
    public void func_215333_a(net.minecraft.util.ResourceLocation texture) {
    }

    /** render: nothing is drawn here */
    public void func_212842_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** shouldCombineTextures */
    public boolean func_177142_b() {
        return false;
    }
}
