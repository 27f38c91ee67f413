/*
 * Predicate that accepts a stack only when its func_77973_b result is an EquippableItem whose
 * equipmentSlot is EquipmentSlot.LEGS.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure11 : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean {
        return stack.func_77973_b() is EquippableItem && (stack.func_77973_b() as EquippableItem).equipmentSlot == EquipmentSlot.LEGS
    }
}
