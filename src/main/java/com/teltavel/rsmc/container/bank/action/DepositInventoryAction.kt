/*
 * Collects items for a deposit by walking indices 0 until field_70462_a.size of field_71071_by and
 * calling func_70304_b on each.
 */
package com.teltavel.rsmc.container.bank.action

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * Deposits everything in the player's main inventory and hotbar
 */
object DepositInventoryAction : BankingAction {
    override fun collectItems(player: PlayerEntity): Collection<ItemStack> {
        val inventory = player.field_71071_by
        val items = ArrayList<ItemStack>()
        for (i in 0 until inventory.field_70462_a.size) {
            val stack = inventory.func_70304_b(i)
            // Stacks for which func_190926_b holds are left out of the result.
            if (!stack.func_190926_b()) items.add(stack)
        }
        return items
    }
}
