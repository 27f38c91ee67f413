// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.ModelBakeEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.ResourceLocation;

/** Fired when the baked models are ready; handlers may swap models in the registry. */
public class ModelBakeEvent extends net.minecraftforge.eventbus.api.Event {
    private final java.util.Map<ResourceLocation, IBakedModel> modelRegistry;
    private final net.minecraftforge.client.model.ModelLoader modelLoader;

    public ModelBakeEvent(java.util.Map<ResourceLocation, IBakedModel> modelRegistry, net.minecraftforge.client.model.ModelLoader modelLoader) {
        this.modelRegistry = modelRegistry;
        this.modelLoader = modelLoader;
    }

    public java.util.Map<ResourceLocation, IBakedModel> getModelRegistry() {
        return modelRegistry;
    }

    public net.minecraftforge.client.model.ModelLoader getModelLoader() {
        return modelLoader;
    }
}
