package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.item.ItemStack

/** The staff's own rune is free: drops it from the runes a spell uses. */
internal class ItemElementalStaffReduceRunesClosure(private val rune: RuneItemKit) : (ItemStack) -> Boolean {
    /**
     * True for the staff's rune item, so that rune can be filtered out of the spell's cost.
     */
    override fun invoke(stack: ItemStack): Boolean = stack.func_77973_b() == rune.rune
}
