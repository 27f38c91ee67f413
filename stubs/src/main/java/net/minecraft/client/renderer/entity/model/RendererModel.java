// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.RendererModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class RendererModel {
    /** textureWidth, textureHeight */
    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    /** rotationPointX, Y, Z */
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    /** rotateAngleX, Y, Z */
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** mirror */
    public boolean field_78809_i;
    /** cubeList */
    public java.util.List<net.minecraft.client.renderer.model.ModelBox> field_78804_l = new java.util.ArrayList<>();
    /** childModels */
    public java.util.List<RendererModel> field_78805_m;

    public RendererModel() {
    }

    public RendererModel(EntityModel<?> model) {
        // Unlike Minecraft's constructor, this does not add the part to the model's part list.
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public RendererModel(EntityModel<?> model, int texOffX, int texOffY) {
        this(model);
        textureOffsetX = texOffX;
        textureOffsetY = texOffY;
    }

    /** setTextureSize */
    public RendererModel func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    /** addBox */
    public RendererModel func_78789_a(float x, float y, float z, int width, int height, int depth) {
        field_78804_l.add(new net.minecraft.client.renderer.model.ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, 0.0F, field_78809_i));
        return this;
    }

    /** addBox with an inflation */
    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float delta) {
        field_78804_l.add(new net.minecraft.client.renderer.model.ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta, field_78809_i));
    }

    /** copyModelAngles: takes the other part's rotation and rotation point */
    public void func_217177_a(RendererModel source) {
        field_78795_f = source.field_78795_f;
        field_78796_g = source.field_78796_g;
        field_78808_h = source.field_78808_h;
        field_78800_c = source.field_78800_c;
        field_78797_d = source.field_78797_d;
        field_78798_e = source.field_78798_e;
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** addChild */
    public void func_78792_a(RendererModel child) {
        if (field_78805_m == null) field_78805_m = new java.util.ArrayList<>();
        field_78805_m.add(child);
    }

    /** render: nothing is drawn here */
    public void func_78785_a(float scale) {
    }
    /** showModel */
    public boolean field_78806_j = true;
}
