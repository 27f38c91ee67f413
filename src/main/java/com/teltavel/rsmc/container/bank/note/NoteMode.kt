/*
 * Takes the slot's stack with func_70304_b and ignores amount; if func_190926_b holds it is
 * returned as is, otherwise a wrapped copy goes through ItemBanknote.tryNote.
 */
package com.teltavel.rsmc.container.bank.note

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.item.ItemStack

/**
 * Withdraws the whole slot as one banknote
 */
object NoteMode : BankingMode {
    override val key = "note"

    override fun withdraw(bank: InventoryBank, index: Int, amount: Int): ItemStack {
        val stack = bank.func_70304_b(index)
        if (stack.func_190926_b()) return stack
        return ItemBanknote.tryNote(stack.getWrapped()).stack
    }
}
