package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

/** An item that is used up in its own way when a recipe takes it (instead of one of the stack going). */
interface SpecialContainerItem {
    /**
     * Called with the stack a recipe took; it alone decides what is left of it.
     */
    fun useContainerItem(stack: ItemStack)
}
