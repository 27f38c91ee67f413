/*
 * Predicate that accepts every stack without looking at it.
 */
package com.teltavel.rsmc.data

import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure17 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean {
        return true
    }
}
