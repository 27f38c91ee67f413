// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.SkeletonModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class SkeletonModel<T extends net.minecraft.entity.MobEntity> extends BipedModel<T> {
    public SkeletonModel(float modelSize, boolean armor) {
        // armor is ignored here; Minecraft uses it.
        super(modelSize);
    }
}
