// Stand-in for Minecraft/Forge's net.minecraft.client.gui.widget.Widget, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;

/** A screen element at a place; drawing does nothing. */
public class Widget extends AbstractGui implements IGuiEventListener {
    public int x;
    public int y;
    protected int width;
    protected int height;
    protected String message;
    public boolean active = true;
    public boolean visible = true;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {}

    public void setMessage(String message) { this.message = message; }

    /** A left click inside an active, visible widget clicks it. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // Unlike Minecraft's Widget, no click sound is played before onClick.
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {}
}
