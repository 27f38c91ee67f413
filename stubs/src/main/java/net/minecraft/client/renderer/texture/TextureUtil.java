// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureUtil, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.texture;

/** No OpenGL here: preparing a texture does nothing. */
public class TextureUtil {
    public static void prepareImage(int id, int width, int height) {
    }
}
