// Stand-in for Minecraft's net.minecraft.client.renderer.texture.NativeImage, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/** A decoded image; uploading it does nothing (no OpenGL here). */
public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;

    private NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static NativeImage read(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("Not an image");
        // Only the size is kept; Minecraft also keeps the pixels.
        return new NativeImage(image.getWidth(), image.getHeight());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void uploadTextureSub(int level, int xOffset, int yOffset, boolean mipmap) {
    }

    @Override
    public void close() {
    }
}
