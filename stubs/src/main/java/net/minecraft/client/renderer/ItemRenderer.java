// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.ItemRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

/** Item drawing is not rebuilt: does nothing. */
public class ItemRenderer {
    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {}

    /** renderItemOverlayIntoGUI */
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {}

    /** renderItemOverlays */
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {}

    /** renderItemAndEffectIntoGUI for an entity */
    public void func_184391_a(net.minecraft.entity.LivingEntity entity, ItemStack stack, int x, int y) {}
}
