package com.teltavel.rsmc.container.bank.note

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.item.ItemStack

/**
 * Withdraws the items themselves, at most a stack at a time
 */
object ItemMode : BankingMode {
    override val key = "item"

    /**
     * Passes [amount] on unchanged; how much comes out is up to the bank.
     */
    override fun withdraw(bank: InventoryBank, index: Int, amount: Int): ItemStack = bank.func_70298_a(index, amount)
}
