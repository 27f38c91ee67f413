// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.GiantModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class GiantModel<T extends net.minecraft.entity.monster.GiantEntity> extends ZombieModel<T> {
    public GiantModel(float modelSize, boolean textureHeight64) {
        super(modelSize, textureHeight64);
    }

}
