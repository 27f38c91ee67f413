// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.IItemColor, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

public interface IItemColor {
    /** getColor */
    int func_186726_a(net.minecraft.item.ItemStack stack, int tintIndex);
}
