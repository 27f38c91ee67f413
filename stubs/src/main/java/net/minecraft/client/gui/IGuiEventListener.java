// Stand-in for Minecraft/Forge's net.minecraft.client.gui.IGuiEventListener, not the real class: only the members RSMC uses.
package net.minecraft.client.gui;

/** Something on a screen that takes mouse and key input. */
public interface IGuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }
}
