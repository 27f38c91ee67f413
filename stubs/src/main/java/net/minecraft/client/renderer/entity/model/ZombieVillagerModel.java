// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.ZombieVillagerModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class ZombieVillagerModel<T extends net.minecraft.entity.monster.ZombieEntity> extends BipedModel<T> {
    public ZombieVillagerModel(float modelSize, boolean armor) {
        // armor is ignored here; Minecraft uses it.
        super(modelSize);
    }
}
