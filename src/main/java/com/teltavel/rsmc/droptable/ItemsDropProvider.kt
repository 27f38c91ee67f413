/*
 * Combines several providers into one that yields all their items, in order.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

class ItemsDropProvider(private val items: Collection<DropTableDropProvider>) : DropTableDropProvider {

    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return items.flatMap { it.getItems(context) }
    }
}
