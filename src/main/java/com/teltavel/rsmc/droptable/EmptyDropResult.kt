/*
 * Shared result with no items, returned when no pickers are given.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

object EmptyDropResult : DropResult {

    override val items: Collection<ItemStack> = emptyList()
}
