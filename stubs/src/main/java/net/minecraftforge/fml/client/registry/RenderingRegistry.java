// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.registry.RenderingRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
    private static final java.util.Map<Class<? extends net.minecraft.entity.Entity>, IRenderFactory<?>> entityRenderers = new java.util.HashMap<>();

    /** Keeps the renderer factory of an entity class (nothing is drawn here). */
    public static <T extends net.minecraft.entity.Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        entityRenderers.put(entityClass, renderFactory);
    }
}
