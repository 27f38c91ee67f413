package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.CapeProvider
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure : (ItemStack) -> Boolean {
    override fun invoke(it: ItemStack): Boolean {
        return it.func_77973_b() is CapeProvider
    }
}
