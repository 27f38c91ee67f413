// Stand-in for Minecraft/Forge's net.minecraft.client.gui.AbstractGui, not the real class: only the members RSMC uses.
package net.minecraft.client.gui;

/** Drawing helpers: drawing is not rebuilt, so they do nothing. */
public class AbstractGui {
    public static void fill(int left, int top, int right, int bottom, int color) {}

    public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void blit(int x, int y, int u, int v, int width, int height) {}

    protected void fillGradient(int left, int top, int right, int bottom, int colorTop, int colorBottom) {}

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color);
    }
}
