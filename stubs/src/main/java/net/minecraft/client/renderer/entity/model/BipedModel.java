// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.BipedModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T extends net.minecraft.entity.LivingEntity> extends EntityModel<T> implements IHasHead {
    /** bipedHead */
    public RendererModel field_78116_c = new RendererModel();
    /** bipedHeadwear */
    public RendererModel field_178720_f = new RendererModel();
    /** bipedBody */
    public RendererModel field_78115_e = new RendererModel();
    /** bipedRightArm */
    public RendererModel field_178723_h = new RendererModel();
    /** bipedLeftArm */
    public RendererModel field_178724_i = new RendererModel();
    /** bipedRightLeg */
    public RendererModel field_178721_j = new RendererModel();
    /** bipedLeftLeg */
    public RendererModel field_178722_k = new RendererModel();

    public BipedModel() {
    }

    /**
     * The parts get no boxes here; Minecraft's constructors build the head, body, arms and legs
     * from modelSize.
     */
    public BipedModel(float modelSize) {
    }

    public BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
    }

    /** setVisible */
    public void func_178719_a(boolean visible) {
        field_78116_c.field_78806_j = visible;
        field_178720_f.field_78806_j = visible;
        field_78115_e.field_78806_j = visible;
        field_178723_h.field_78806_j = visible;
        field_178724_i.field_78806_j = visible;
        field_178721_j.field_78806_j = visible;
        field_178722_k.field_78806_j = visible;
    }

    /**
     * Applies no transform here; Minecraft's applies the head part's.
     */
    @Override
    public void func_217142_c(float scale) {
    }
}
