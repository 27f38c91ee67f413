// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.ItemColors, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

public class ItemColors {
}
