// Stand-in for Minecraft/Forge's net.minecraft.item.IDyeableArmorItem, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public interface IDyeableArmorItem {
    /** The dye colour in the stack's display tag, or leather's default. */
    default int getColor(ItemStack stack) {
        CompoundNBT display = stack.getChildTag("display");
        return display != null && display.func_150297_b("color", 99) ? display.func_74762_e("color") : 10511680;
    }

    default int func_200886_f(ItemStack stack) { return getColor(stack); }
}
