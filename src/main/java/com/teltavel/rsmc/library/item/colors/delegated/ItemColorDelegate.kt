package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.item.ItemStack

/** The colour an item stack is tinted with on each layer (tint index). */
interface ItemColorDelegate {
    /**
     * Returns an RGB colour; 0xFFFFFF keeps the layer's texture colours.
     */
    fun getColor(stack: ItemStack, layer: Int): Int
}
