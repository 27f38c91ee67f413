/*
 * A source of item stacks that a drop table picks by weight.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

interface DropTableDropProvider {

    fun getItems(context: DropTableContext): Collection<ItemStack>
}
