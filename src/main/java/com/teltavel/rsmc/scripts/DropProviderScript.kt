/*
 * Base for scripts that return item stacks for a drop table context; by default the list is empty.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.item.ItemStack

open class DropProviderScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun getDrops(context: DropTableContext) = emptyList<ItemStack>()
}
