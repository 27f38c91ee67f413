// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.config.GuiUtils, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.config;

/** Tooltip drawing: drawing is not rebuilt, so these do nothing. */
public class GuiUtils {
    public static void preItemToolTip(net.minecraft.item.ItemStack stack) {}

    public static void drawHoveringText(java.util.List<String> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, net.minecraft.client.gui.FontRenderer font) {}

    public static void postItemToolTip() {}

    public static void drawGradientRect(int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {}

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, float zLevel) {}
}
