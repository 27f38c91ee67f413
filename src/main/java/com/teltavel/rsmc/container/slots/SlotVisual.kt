/*
 * Defines an inventory slot that always returns false for the item and player checks, ignores
 * stacks put into it, and reports its stack only when showStack is true.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class SlotVisual(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int,
                 private val showStack: Boolean = true) : Slot(inventoryIn, index, xPosition, yPosition) {
    /**
     * Returns false for every stack, whatever its contents.
     */
    override fun func_75214_a(stack: ItemStack) = false
    override fun func_82869_a(playerIn: PlayerEntity) = false
    /**
     * When showStack is false, the slot reports false here even if the inventory holds a stack at
     * this index.
     */
    override fun func_75216_d() = if (showStack) super.func_75216_d() else false
    /**
     * Left empty so that stacks put into this slot are ignored.
     */
    override fun func_75215_d(stack: ItemStack) {}
}
