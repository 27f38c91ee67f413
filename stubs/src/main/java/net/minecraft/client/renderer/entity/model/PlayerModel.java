// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.PlayerModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class PlayerModel<T extends net.minecraft.entity.LivingEntity> extends BipedModel<T> {
    /** bipedLeftArmwear, bipedRightArmwear, bipedLeftLegwear, bipedRightLegwear, bipedBodyWear */
    public RendererModel field_178734_a = new RendererModel();
    public RendererModel field_178732_b = new RendererModel();
    public RendererModel field_178733_c = new RendererModel();
    public RendererModel field_178731_d = new RendererModel();
    public RendererModel field_178730_v = new RendererModel();
    private final boolean smallArms;

    public PlayerModel(float modelSize, boolean smallArms) {
        // The texture stays 64x32, whereas Minecraft's PlayerModel uses 64x64.
        super(modelSize);
        this.smallArms = smallArms;
    }

    /** renderCape: drawing does nothing */
    public void func_178728_c(float scale) {
    }
}
