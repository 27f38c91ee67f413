// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.texture.TextureManager, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Textures are not loaded: binding does nothing. */
public class TextureManager {
    /** bindTexture */
    public void func_110577_a(ResourceLocation resource) {}

    private final java.util.Map<ResourceLocation, Texture> textures = new java.util.HashMap<>();

    /** getTexture */
    public Texture func_110581_b(ResourceLocation location) { return textures.get(location); }

    /** loadTexture: loads it and keeps it under the location */
    public boolean func_110579_a(ResourceLocation location, Texture texture) {
        try {
            // Gets null; Minecraft passes its resource manager.
            texture.loadTexture(null);
        } catch (java.io.IOException e) {
            return false;
        }
        textures.put(location, texture);
        return true;
    }
}
