// Stand-in for Minecraft/Forge's net.minecraftforge.common.model.TRSRTransformation, not the real class: only the members RSMC uses.
package net.minecraftforge.common.model;

/** A model transform (translation, rotation, scale); kept as the item transform it was made from. */
public class TRSRTransformation {
    private final net.minecraft.client.renderer.model.ItemTransformVec3f transform;

    public TRSRTransformation(net.minecraft.client.renderer.model.ItemTransformVec3f transform) {
        this.transform = transform;
    }

    public net.minecraft.client.renderer.model.ItemTransformVec3f toItemTransform() {
        return transform;
    }
}
