// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.ModelLoader, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model;

/** Model loading is not rebuilt. */
public class ModelLoader {
    /** No textures are loaded: every sprite is null. */
    public static java.util.function.Function<net.minecraft.util.ResourceLocation, Object> defaultTextureGetter() {
        // Forge looks each sprite up in the texture atlas instead.
        return location -> null;
    }
}
