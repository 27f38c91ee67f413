package com.teltavel.rsmc.container.bank.note

import com.teltavel.rsmc.container.inventory.InventoryBank

/**
 * How items come out of the bank
 */
interface BankingMode {
    /**
     * The saved key, which must be unique among the modes in Banking.modes.
     */
    val key: String

    /** Takes up to [amount] from the bank slot [index] */
    fun withdraw(bank: InventoryBank, index: Int, amount: Int): net.minecraft.item.ItemStack
}
