package com.teltavel.rsmc.item.data.value

import net.minecraft.item.ItemStack

/** An item whose value depends on the stack (its tag), not only on the item. */
interface ValueProvider {
    /**
     * The value of one item of [stack], read from its tag.
     */
    fun getValue(stack: ItemStack): Int
}
