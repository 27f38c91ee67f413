// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.registry.RenderingRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
    private static final java.util.Map<Class<? extends net.minecraft.entity.Entity>, IRenderFactory<?>> entityRenderers = new java.util.HashMap<>();

    /** Keeps the renderer factory of an entity class (nothing is drawn here). */
    public static <T extends net.minecraft.entity.Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        entityRenderers.put(entityClass, renderFactory);
    }

    /** Makes each registered renderer with the render manager and registers it there (Forge does this after client setup). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEntityRenderers(net.minecraft.client.renderer.entity.EntityRendererManager manager) {
        entityRenderers.forEach((entityClass, factory) -> manager.func_217782_a((Class) entityClass, factory.createRenderFor(manager)));
    }
}
