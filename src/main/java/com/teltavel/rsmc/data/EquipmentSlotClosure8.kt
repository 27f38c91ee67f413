/*
 * Predicate that accepts a stack only when its func_77973_b result is an ItemAmmo.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.ItemAmmo
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure8 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean {
        return stack.func_77973_b() is ItemAmmo
    }
}
