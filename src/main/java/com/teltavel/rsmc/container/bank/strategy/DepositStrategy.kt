/*
 * Banks each item by adding its count to the first slot holding a matching stack, or else by
 * copying it into a slot passing func_190926_b, searched from the current page onward. Items that
 * find neither come back in the returned list.
 */
package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.getWithoutCountTag
import net.minecraft.item.ItemStack

/**
 * Adds each item to the slot already holding it, else to the first empty slot from the current page on;
 * what finds neither is given back
 */
object DepositStrategy : BankingStrategy {
    override val key = "deposit"

    override fun bankItems(items: Collection<ItemStack>, bank: InventoryBank): List<ItemStack> {
        val rest = ArrayList<ItemStack>()
        val size = bank.func_70302_i_()
        // There are 54 slots per page, so page 2 starts the free-slot search at index 108.
        val first = bank.currentPageIndex * 54
        for (item in items) {
            if (item.func_190926_b()) continue
            // The match is made on a copy without the count tag, so slots with a virtual count
            // still match.
            val held = (0 until size).firstOrNull {
                val inSlot = getWithoutCountTag(bank.func_70301_a(it))
                !inSlot.func_190926_b() && inSlot.func_77973_b() == item.func_77973_b() && ItemStack.func_77970_a(inSlot, item)
            }
            if (held != null) {
                val inSlot = getWithoutCountTag(bank.func_70301_a(held))
                inSlot.func_190920_e(inSlot.func_190916_E() + item.func_190916_E())
                bank.func_70299_a(held, inSlot)
                continue
            }
            // The search wraps around: with size 108 and first 54, the order is 54..107, then
            // 0..53.
            val empty = (0 until size).map { (first + it) % size }.firstOrNull { bank.func_70301_a(it).func_190926_b() }
            if (empty == null) rest.add(item) else bank.func_70299_a(empty, item.func_77946_l())
        }
        return rest
    }
}
