/*
 * Lazy tab icon: each invoke returns a stack of kit_diamond's gem item from ItemLibrary.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

internal object ItemGroupsCraftingClosure : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.kit_diamond.gem.getStack()
}
