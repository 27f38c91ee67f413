// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.color.ItemColors, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.color;

/** The tint of each item's layers, from the colour handlers registered for it; an item without one is untinted (-1). */
public class ItemColors {
    private final java.util.Map<net.minecraft.item.Item, IItemColor> colors = new java.util.HashMap<>();

    /** register */
    public void func_199877_a(IItemColor color, net.minecraft.util.IItemProvider... items) {
        for (net.minecraft.util.IItemProvider item : items) colors.put(item.func_199767_j(), color);
    }

    /** The colour of a layer of the stack. */
    public int getColor(net.minecraft.item.ItemStack stack, int tintIndex) {
        IItemColor color = colors.get(stack.func_77973_b());
        return color == null ? -1 : color.func_186726_a(stack, tintIndex);
    }
    public int func_186728_a(net.minecraft.item.ItemStack stack, int tintIndex) { return getColor(stack, tintIndex); }
}
