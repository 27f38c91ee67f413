package com.teltavel.rsmc.container.bank.action

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * Where a deposit takes its items from; the collected items are removed from there
 */
interface BankingAction {
    /**
     * The stacks have already left the player; any that are not banked must go back.
     */
    fun collectItems(player: PlayerEntity): Collection<ItemStack>
}
