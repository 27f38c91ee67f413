/*
 * Makes a slot act as a button: func_75211_c always gives field_190927_a, func_75214_a and
 * func_82869_a always return false, func_75215_d discards its stack, and onClick runs the given
 * action.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A slot that holds nothing and runs [action] when clicked
 */
class SlotButton(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int,
                 private val action: () -> Unit) : Slot(inventoryIn, index, xPosition, yPosition) {
    fun onClick() = action()

    override fun func_75211_c(): ItemStack = ItemStack.field_190927_a
    override fun func_75214_a(stack: ItemStack) = false
    override fun func_82869_a(playerIn: PlayerEntity) = false
    override fun func_75215_d(stack: ItemStack) {}
}
