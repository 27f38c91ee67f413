package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.item.ItemStack

/**
 * Where deposited items are placed in the bank
 */
interface BankingStrategy {
    /**
     * The saved key, which must be unique among the strategies in Banking.strategies.
     */
    val key: String

    /** Returns the items that found no room */
    fun bankItems(items: Collection<ItemStack>, bank: InventoryBank): List<ItemStack>
}
