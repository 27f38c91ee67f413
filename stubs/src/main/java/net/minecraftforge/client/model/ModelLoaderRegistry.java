// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.ModelLoaderRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model;

/** Model files are not read: no model is found. */
public class ModelLoaderRegistry {
    public static Object getModelOrLogError(net.minecraft.util.ResourceLocation location, String error) {
        // Forge logs the error and returns the missing model; this stub logs nothing.
        return null;
    }
}
