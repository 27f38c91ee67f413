// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.ArmorStandArmorModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public class ArmorStandArmorModel extends BipedModel<net.minecraft.entity.item.ArmorStandEntity> {
    public ArmorStandArmorModel(float modelSize) {
        super(modelSize);
    }
}
