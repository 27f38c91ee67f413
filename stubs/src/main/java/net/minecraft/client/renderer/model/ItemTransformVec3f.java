// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.model.ItemTransformVec3f, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.Vector3f;

public class ItemTransformVec3f {
    public final Vector3f field_178364_b;
    public final Vector3f field_178365_c;
    public final Vector3f field_178363_d;

    public ItemTransformVec3f(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.field_178364_b = rotation;
        this.field_178365_c = translation;
        this.field_178363_d = scale;
    }
}
