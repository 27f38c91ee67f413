/*
 * Saves and restores any IInventory as one list under "Items". Each entry holds a stack's own data
 * plus its slot number under "Slot".
 */
package com.teltavel.rsmc.container.inventory

import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

private const val KEY_ITEMS = "Items"
private const val KEY_SLOT = "Slot"

/**
 * Writes the inventory's non-empty stacks with their slot numbers
 */
fun IInventory.write(nbt: CompoundNBT) {
    val list = ListNBT()
    for (i in 0 until func_70302_i_()) {
        val stack = func_70301_a(i)
        if (stack.func_190926_b()) continue
        val tag = CompoundNBT()
        tag.func_74768_a(KEY_SLOT, i)
        stack.func_77955_b(tag)
        list.add(tag)
    }
    nbt.func_218657_a(KEY_ITEMS, list)
}

/**
 * Clears the inventory, then puts back the stacks [write] stored
 */
fun IInventory.read(nbt: CompoundNBT) {
    // Clearing first means slots that are missing from the saved list end up as func_174888_l
    // leaves them, not with their old contents.
    func_174888_l()
    val list = nbt.func_150295_c(KEY_ITEMS, 10)
    for (i in 0 until list.size) {
        val tag = list.func_150305_b(i)
        val slot = tag.func_74762_e(KEY_SLOT)
        // A slot number outside 0 until func_70302_i_ is dropped; for example, 7 in a five-slot
        // inventory.
        if (slot in 0 until func_70302_i_()) func_70299_a(slot, ItemStack.func_199557_a(tag))
    }
}
