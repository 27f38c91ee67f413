// Stand-in for Minecraft/Forge's net.minecraft.client.gui.widget.button.Button, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.widget.button;

public class Button extends net.minecraft.client.gui.AbstractGui {
}
