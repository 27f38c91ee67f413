package com.teltavel.rsmc.container

import com.teltavel.rsmc.item.SpellCaster
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

/**
 * The spell book's slot takes a staff to bind a spell to, or a tablet base
 */
internal object ContainerSpellBookInitSlotsClosure : (ItemStack) -> Boolean {
    /**
     * Slot filter: true for any SpellCaster item and for the one other item named here.
     */
    override fun invoke(stack: ItemStack): Boolean =
        stack.func_77973_b() is SpellCaster || stack.func_77973_b() == Items.field_221585_m
}
