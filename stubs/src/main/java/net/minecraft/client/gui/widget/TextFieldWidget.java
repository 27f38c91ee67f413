// Stand-in for Minecraft/Forge's net.minecraft.client.gui.widget.TextFieldWidget, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;

/** A one-line text box: it keeps its text; drawing does nothing. */
public class TextFieldWidget extends Widget {
    private String text = "";

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
    }

    public String getText() { return text; }
    public String func_146179_b() { return getText(); }
    /**
     * Unlike vanilla, no 32-character cap or validator.
     */
    public void setText(String text) { this.text = text; }
    public void func_146180_a(String text) { setText(text); }
    /** setEnableBackgroundDrawing */
    public void func_146185_a(boolean enable) {}
    /** setEnabled */
    public void func_146184_c(boolean enabled) {}
    /** setTextColor */
    public void func_146193_g(int color) {}
    /** setDisabledTextColour */
    public void func_146204_h(int color) {}
}
