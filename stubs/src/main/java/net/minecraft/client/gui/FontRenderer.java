// Stand-in for Minecraft/Forge's net.minecraft.client.gui.FontRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.gui;

/** Text drawing is not rebuilt: widths are 6 pixels a character, drawing does nothing. */
public class FontRenderer {
    /** getStringWidth */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /** drawString: returns the x after the text */
    public int func_211126_b(String text, float x, float y, int color) {
        return (int) x + func_78256_a(text);
    }

    /** drawStringWithShadow: returns the x after the text */
    public int func_175063_a(String text, float x, float y, int color) {
        return (int) x + func_78256_a(text) + 1;
    }
}
