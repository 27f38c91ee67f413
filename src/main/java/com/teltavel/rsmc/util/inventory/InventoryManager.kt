package com.teltavel.rsmc.util.inventory

import net.minecraft.item.ItemStack

interface InventoryManager {
    /**
     * Without [amt], the check is for the stack's own count.
     */
    fun hasItem(stack: ItemStack, amt: Int = stack.func_190916_E()): Boolean

    /**
     * Adds as much of [stack] as fits, shrinking it; true when all of it went in
     */
    fun addItem(stack: ItemStack): Boolean

    /**
     * Adds up every slot matching by item and tag, whatever the sizes.
     */
    fun getCount(stack: ItemStack): Int

    /**
     * Removes up to [amt] matching items; returns how many could not be removed
     */
    fun consumeItem(stack: ItemStack, amt: Int = stack.func_190916_E()): Int
}
