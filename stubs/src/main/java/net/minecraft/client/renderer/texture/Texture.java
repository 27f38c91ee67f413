// Stand-in for Minecraft's net.minecraft.client.renderer.texture.Texture, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.IResourceManager;

public abstract class Texture {
    /** No OpenGL here: every texture reports id 0. */
    public int getGlTextureId() {
        return 0;
    }

    public abstract void loadTexture(IResourceManager manager) throws java.io.IOException;
}
