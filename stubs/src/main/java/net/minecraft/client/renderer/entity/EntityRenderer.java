// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.EntityRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T extends net.minecraft.entity.Entity> {
    protected final EntityRendererManager renderManager;

    protected EntityRenderer() {
        this(null);
    }

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.renderManager = renderManager;
    }

    /** getEntityTexture */
    protected net.minecraft.util.ResourceLocation func_110775_a(T entity) {
        return null;
    }

    /** bindEntityTexture: binds the entity's texture, if it has one */
    protected boolean func_180548_c(T entity) {
        net.minecraft.util.ResourceLocation texture = func_110775_a(entity);
        if (texture == null) return false;
        net.minecraft.client.Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        return true;
    }

    /** doRender: nothing is drawn here */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }
}
