package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A wrapper around a copy of this stack
 */
fun ItemStack.getWrapped(): WrappedStack = WrappedStack(func_77946_l())

/**
 * A copy of the stack holding its whole amount as its count, without the virtual count tag
 */
fun getWithoutCountTag(stack: ItemStack): ItemStack = stack.getWrapped().toRealStack().stack

/**
 * Adds the player's main inventory (three rows) and below it the hotbar, from [x], [y], through [addSlot]
 */
fun addPlayerSlots(playerInventory: PlayerInventory, x: Int, y: Int, addSlot: (Slot) -> Slot) {
    for (row in 0 until 3) {
        for (column in 0 until 9) {
            // Player inventory indices 9..35 fill three rows of nine; row 2, column 0 is index 27,
            // at y + 36.
            addSlot(Slot(playerInventory, column + row * 9 + 9, x + column * 18, y + row * 18))
        }
    }
    for (column in 0 until 9) {
        // Hotbar indices 0..8 sit 58 below y, which is three 18-pixel rows plus a 4-pixel gap.
        addSlot(Slot(playerInventory, column, x + column * 18, y + 58))
    }
}

/**
 * Shift-click on [slot]: moves its stack through [merge] as far as it goes; returns what the slot held, or nothing once nothing moves
 */
fun quickMove(slot: Slot, merge: (ItemStack) -> Boolean): ItemStack {
    val stack = slot.func_75211_c()
    if (stack.func_190926_b()) return ItemStack.field_190927_a
    val copy = stack.func_77946_l()
    // A failed merge leaves the slot as it was and returns empty.
    if (!merge(stack)) return ItemStack.field_190927_a
    if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a) else slot.func_75218_e()
    return copy
}
