/*
 * Carries out inventory operations on an item handler by walking its slots in order, matching
 * stacks by item and tag but not by size.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler

class GenericInventoryManager(private val inv: IItemHandler) : InventoryManager {
    /**
     * Stack size is ignored, so 3 in a slot matches a query for 64 of the same item and tag.
     */
    private fun areItemStacksEqual(stack1: ItemStack, stack2: ItemStack): Boolean {
        return stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77978_p() == stack2.func_77978_p()
    }

    override fun hasItem(stack: ItemStack, amt: Int): Boolean = getCount(stack) >= amt

    override fun addItem(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return true
        for (slot in 0 until inv.slots) {
            // The remainder's size becomes the caller's stack size, so inserting 40 where a slot
            // takes 16 leaves 24 to try on the next slot.
            val rem = inv.insertItem(slot, stack.func_77946_l(), false)
            stack.func_190920_e(rem.func_190916_E())
            if (stack.func_190926_b()) return true
        }
        return false
    }

    override fun getCount(stack: ItemStack): Int {
        var count = 0
        for (slot in 0 until inv.slots) {
            val stackInSlot = inv.getStackInSlot(slot)
            if (areItemStacksEqual(stackInSlot, stack)) count += stackInSlot.func_190916_E()
        }
        return count
    }

    override fun consumeItem(stack: ItemStack, amt: Int): Int {
        var remaining = amt
        for (slot in 0 until inv.slots) {
            if (remaining <= 0) break
            if (areItemStacksEqual(inv.getStackInSlot(slot), stack)) {
                // Subtracts what actually came out, so a matching slot of 5 with 8 remaining
                // leaves 3 for later slots.
                remaining -= inv.extractItem(slot, remaining, false).func_190916_E()
            }
        }
        return maxOf(remaining, 0)
    }
}
