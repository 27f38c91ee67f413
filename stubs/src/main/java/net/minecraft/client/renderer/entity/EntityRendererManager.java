// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.EntityRendererManager, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
    /** The renderer of each entity class. */
    public final java.util.Map<Class<? extends net.minecraft.entity.Entity>, EntityRenderer<? extends net.minecraft.entity.Entity>> field_78729_o = new java.util.HashMap<>();
    private final java.util.Map<String, PlayerRenderer> skinMap = new java.util.HashMap<>();

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this));
        skinMap.put("slim", new PlayerRenderer(this, true));
    }

    public java.util.Map<String, PlayerRenderer> getSkinMap() {
        return java.util.Collections.unmodifiableMap(skinMap);
    }

    /** register */
    public <T extends net.minecraft.entity.Entity> void func_217782_a(Class<T> entityClass, EntityRenderer<? super T> renderer) {
        field_78729_o.put(entityClass, renderer);
    }

    /** getRenderer: the renderer of the class or of its nearest superclass */
    public EntityRenderer<? extends net.minecraft.entity.Entity> func_78715_a(Class<? extends net.minecraft.entity.Entity> entityClass) {
        Class<?> c = entityClass;
        EntityRenderer<? extends net.minecraft.entity.Entity> renderer = null;
        // Unlike Minecraft's lookup, Entity itself is never checked and nothing is cached.
        while (renderer == null && c != null && c != net.minecraft.entity.Entity.class) {
            renderer = field_78729_o.get(c);
            c = c.getSuperclass();
        }
        return renderer;
    }
}
