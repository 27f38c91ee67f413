// Stand-in for Minecraft/Forge's net.minecraft.entity.EntitySize, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public class EntitySize {
    public final float width;
    public final float height;
    public final boolean fixed;

    public EntitySize(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.fixed = fixed;
    }

    public static EntitySize flexible(float width, float height) { return new EntitySize(width, height, false); }
    public static EntitySize func_220314_b(float width, float height) { return flexible(width, height); }
    public static EntitySize fixed(float width, float height) { return new EntitySize(width, height, true); }
    public static EntitySize func_220311_c(float width, float height) { return fixed(width, height); }
}
