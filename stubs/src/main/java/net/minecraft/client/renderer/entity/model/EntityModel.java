// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.EntityModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class EntityModel<T extends net.minecraft.entity.Entity> {
    /** textureWidth, textureHeight */
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    /** swingProgress */
    public float field_217112_c;

    /** render: nothing is drawn here */
    public void func_78088_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** setRotationAngles */
    public void func_212844_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** setLivingAnimations */
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    /** copyModelAttributesTo */
    public void func_217148_a(EntityModel<T> model) {
    }
}
