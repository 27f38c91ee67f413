/*
 * Builds the bank menu over an InventoryBank: 54 BankSlots that map onto whichever page the bank
 * currently shows, then the player's slots, then four SlotButtons. func_184996_a routes each click
 * by slot type. Buttons run their action, bank slots deposit the cursor through
 * bank.currentStrategy or withdraw through bank.currentMode, and a QUICK_MOVE on any other slot
 * deposits that slot's stack. Every click it handles itself ends with func_75142_b and returns
 * field_190927_a.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.action.DepositInventoryAction
import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * The bank window: the current page's 54 slots, the player's inventory, and buttons to flip pages,
 * deposit the whole inventory and switch between withdrawing items and notes
 */
class ContainerBank(windowId: Int, private val playerInventory: PlayerInventory, val bank: InventoryBank) :
    Container(ContainerRegistry.bank, windowId) {

    /**
     * Rows fill left to right: row 2, column 3 gets page slot 21 and sits at x 62, y 54.
     */
    init {
        for (row in 0 until 6) {
            for (column in 0 until 9) {
                func_75146_a(BankSlot(column + row * 9, 8 + column * 18, 18 + row * 18))
            }
        }
        addPlayerSlots(playerInventory, 8, 140) { func_75146_a(it) }
        // The button at x 8 flips by -1 and the one at x 152 by +1.
        func_75146_a(SlotButton(bank, -1, 8, 4) { bank.flipPages(-1) })
        func_75146_a(SlotButton(bank, -1, 152, 4) { bank.flipPages(1) })
        func_75146_a(SlotButton(bank, -1, 44, 4) { bank.depositItems(playerInventory.field_70458_d, DepositInventoryAction) })
        func_75146_a(SlotButton(bank, -1, 116, 4) {
            // Steps to the next mode in the map's value order. With three modes the third wraps to
            // the first, since (2 + 1) % 3 = 0. A currentMode missing from the values gives
            // indexOf -1 and so picks the first mode; with no modes at all, % 0 throws
            // ArithmeticException.
            val modes = Banking.modes.values.toList()
            bank.currentMode = modes[(modes.indexOf(bank.currentMode) + 1) % modes.size]
        })
        func_75142_b()
    }

    /** A slot of the page shown */
    inner class BankSlot(private val pageSlot: Int, x: Int, y: Int) : Slot(bank, pageSlot, x, y) {
        /**
         * Computed on every access, so the same slot shows a different bank entry after a page
         * flip: page 2, slot 5 maps to 2 * 54 + 5 = 113.
         */
        val bankIndex: Int get() = bank.currentPageIndex * 54 + pageSlot

        /**
         * Reads and writes go to the bank at bankIndex, not at pageSlot, which is why a page flip
         * needs no new slots.
         */
        override fun func_75211_c(): ItemStack = bank.func_70301_a(bankIndex)
        override fun func_75215_d(stack: ItemStack) = bank.func_70299_a(bankIndex, stack)
        override fun func_75209_a(amount: Int): ItemStack = bank.func_70298_a(bankIndex, amount)
    }

    override fun func_75145_c(player: PlayerEntity) = true

    /* Bank slots take what the cursor holds and give out by the bank's mode; shift-clicking the inventory deposits */
    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // Ids outside the slot list, negative ones included, skip all bank handling and go to the
        // base Container.
        if (slotId < 0 || slotId >= field_75151_b.size) {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }
        val slot = func_75139_a(slotId)
        // Buttons are tested before BankSlot; the click runs only the button's action and is not
        // passed to the base handler.
        if (slot is SlotButton) {
            slot.onClick()
            func_75142_b()
            return ItemStack.field_190927_a
        }
        if (slot is BankSlot) {
            val cursor = playerInventory.func_70445_o()
            // A cursor that is not func_190926_b is always deposited, even when clicking an
            // occupied slot. The cursor is then set to the first stack bankItems returns, or to
            // field_190927_a when it returns none.
            if (!cursor.func_190926_b()) {
                playerInventory.func_70437_b(bank.currentStrategy.bankItems(listOf(cursor), bank).firstOrNull() ?: ItemStack.field_190927_a)
            } else if (slot.func_75216_d()) {
                // dragType 0 asks withdraw for Int.MAX_VALUE, so the mode gives as much as it
                // allows; any other dragType asks for exactly 1.
                val taken = bank.currentMode.withdraw(bank, slot.bankIndex, if (dragType == 0) Int.MAX_VALUE else 1)
                // With QUICK_MOVE the withdrawn stack goes through func_70441_a. If taken is still
                // not func_190926_b afterwards, it is banked again and the list bankItems returns
                // is ignored.
                if (clickTypeIn == ClickType.QUICK_MOVE) {
                    playerInventory.func_70441_a(taken)
                    if (!taken.func_190926_b()) bank.currentStrategy.bankItems(listOf(taken), bank)
                } else {
                    // Otherwise taken becomes the cursor; the cursor is known to be func_190926_b
                    // here because the branch above took every other case.
                    playerInventory.func_70437_b(taken)
                }
            }
            func_75142_b()
            return ItemStack.field_190927_a
        }
        // A QUICK_MOVE on a player slot whose func_75216_d is true deposits that whole stack and
        // puts back the first stack bankItems returns, or field_190927_a.
        if (clickTypeIn == ClickType.QUICK_MOVE && slot.func_75216_d()) {
            slot.func_75215_d(bank.currentStrategy.bankItems(listOf(slot.func_75211_c()), bank).firstOrNull() ?: ItemStack.field_190927_a)
            func_75142_b()
            return ItemStack.field_190927_a
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }
}
