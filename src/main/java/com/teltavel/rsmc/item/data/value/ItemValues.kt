package com.teltavel.rsmc.item.data.value

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * The coin value of every item (sent to players when they log in), and the items that reckon their value from the
 * stack.
 */
object ItemValues {

    val itemValues = HashMap<Item, Int>()

    private val valueProviders = HashMap<Item, ValueProvider>()

    fun setValueProvider(item: Item, provider: ValueProvider) {
        valueProviders[item] = provider
    }

    /** The value of one of the stack's item. */
    fun getValue(stack: ItemStack): Int {
        val item = stack.func_77973_b()
        return valueProviders[item]?.getValue(stack) ?: itemValues[item] ?: 0
    }
}
