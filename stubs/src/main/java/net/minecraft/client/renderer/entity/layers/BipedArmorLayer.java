// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.layers.BipedArmorLayer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.layers;

public class BipedArmorLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.BipedModel<T>, A extends net.minecraft.client.renderer.entity.model.BipedModel<T>> extends LayerRenderer<T, M> {
}
