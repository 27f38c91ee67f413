package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure13 : (ItemStack) -> Boolean {
    override fun invoke(it: ItemStack): Boolean {
        return it.func_77973_b() is EquippableItem && (it.func_77973_b() as EquippableItem).equipmentSlot == EquipmentSlot.CHEST
    }
}
