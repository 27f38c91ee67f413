package com.teltavel.rsmc.scripting

import net.minecraft.item.ItemStack

/**
 * An item stack as scripts see it.
 */
class ItemWrapper(val stack: ItemStack) {
    companion object {
        /**
         * JvmField exposes EMPTY as a plain static field to Java callers.
         */
        @JvmField
        val EMPTY = ItemWrapper(ItemStack.EMPTY)
    }
}
