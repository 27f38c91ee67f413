package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** Gear that can be trimmed (decorated): [getBaseItem] is what it is made of, returned when untrimmed at an anvil. */
interface DecoratableItem {
    /**
     * Asked per stack, so one item type can give different bases.
     */
    fun getBaseItem(stack: ItemStack): Item
}
