/*
 * Provider that always yields an empty item list.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

object NothingDropProvider : DropTableDropProvider {

    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return emptyList()
    }
}
