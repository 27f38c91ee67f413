// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.ItemColors, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

public class ItemColors {
    /** The colour of a layer of the stack: drawing is not rebuilt, so every layer is untinted (white). */
    public int getColor(net.minecraft.item.ItemStack stack, int tintIndex) { return -1; }
    public int func_186728_a(net.minecraft.item.ItemStack stack, int tintIndex) { return getColor(stack, tintIndex); }
}
