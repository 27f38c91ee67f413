// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.layers.LayerRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.layers;

public class LayerRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
    private final net.minecraft.client.renderer.entity.IEntityRenderer<T, M> entityRenderer;

    public LayerRenderer() {
        this(null);
    }

    public LayerRenderer(net.minecraft.client.renderer.entity.IEntityRenderer<T, M> entityRenderer) {
        this.entityRenderer = entityRenderer;
    }
}
