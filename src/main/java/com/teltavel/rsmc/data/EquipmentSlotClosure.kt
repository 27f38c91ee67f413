/*
 * Predicate that accepts a stack only when its func_77973_b result is a CapeProvider.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.CapeProvider
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean {
        return stack.func_77973_b() is CapeProvider
    }
}
