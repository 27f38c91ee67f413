// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.layers.HeadLayer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.layers;

public class HeadLayer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends LayerRenderer<T, M> {
}
