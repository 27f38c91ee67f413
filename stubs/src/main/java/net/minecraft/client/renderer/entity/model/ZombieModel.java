// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.ZombieModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class ZombieModel<T extends net.minecraft.entity.monster.MonsterEntity> extends BipedModel<T> {
    public ZombieModel() {
    }

    public ZombieModel(float modelSize, boolean textureHeight64) {
        // The flag is ignored here; Minecraft picks a texture height of 64 or 32.
        super(modelSize);
    }
}
