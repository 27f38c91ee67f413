/*
 * Common shape for the outcome of a drop request: its items.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

interface DropResult {

    val items: Collection<ItemStack>
}
