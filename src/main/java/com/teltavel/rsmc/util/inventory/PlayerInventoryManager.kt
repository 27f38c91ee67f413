/*
 * Treats a player's main inventory plus offhand as one InventoryManager for checking, counting,
 * adding and removing stacks. Slots are scanned in the fixed order held in allSlots, and the extra
 * index inv.slots stands for the offhand, which the private helpers route to the player instead of
 * the wrapper. When searchAll is set, any held item that implements ItemInventoryProvider, allows
 * access and exposes an item handler is wrapped in a GenericInventoryManager and searched as a
 * nested inventory. Adding and consuming try those nested inventories before the player's own
 * slots.
 */
package com.teltavel.rsmc.util.inventory

import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.item.orNull
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper

class PlayerInventoryManager(private val player: PlayerEntity, private val searchAll: Boolean = true) : InventoryManager {
    private val inv = PlayerMainInvWrapper(player.field_71071_by)
    /**
     * One more entry than the wrapper has slots, so the last position can hold the offhand index.
     */
    private val allSlots = IntArray(inv.slots + 1)
    /**
     * Excludes the offhand index because insertItem never writes to it, so an empty offhand can't
     * receive a new stack.
     */
    private val slotsExcludeOffhand = 0 until inv.slots

    init {
        // Main inventory first, then the hotbar, then the offhand slot
        for (i in 9 until inv.slots) allSlots[i - 9] = i
        // Hotbar slots 0..8 go to positions 27..35, so with 36 wrapper slots the order is 9..35,
        // then 0..8, then 36 for the offhand.
        for (i in 0 until 9) allSlots[i + 36 - 9] = i
        allSlots[inv.slots] = inv.slots
    }

    private fun getInventory(stack: ItemStack, slot: Int): InventoryManager? {
        val item = stack.func_77973_b() as? ItemInventoryProvider ?: return null
        if (!item.isItemAccessible(player, stack, slot, inv)) return null
        return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()?.let {
            GenericInventoryManager(it)
        }
    }

    private fun getStackInSlot(slot: Int): ItemStack {
        if (slot == inv.slots) return player.func_184592_cb()
        return inv.getStackInSlot(slot)
    }

    private fun isItemValid(slot: Int, stack: ItemStack): Boolean {
        // The offhand accepts any stack, so merging into a matching offhand stack is allowed.
        if (slot == inv.slots) return true
        return inv.isItemValid(slot, stack)
    }

    private fun insertItem(slot: Int, stack: ItemStack): ItemStack {
        // Nothing is written for the offhand index; callers that change it resize the live stack
        // instead.
        if (slot == inv.slots) return ItemStack.field_190927_a
        return inv.insertItem(slot, stack, false)
    }

    /**
     * Counts are not compared, so a partial stack matches a full one of the same item.
     */
    private fun areItemStacksEqual(stack1: ItemStack, stack2: ItemStack): Boolean {
        return stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77978_p() == stack2.func_77978_p()
    }

    override fun hasItem(stack: ItemStack, amt: Int): Boolean {
        var remaining = amt
        allSlots.forEach { slot ->
            val stackInSlot = getStackInSlot(slot)

            if (areItemStacksEqual(stack, stackInSlot)) {
                remaining -= stackInSlot.func_190916_E()
                // Counts add up across matching slots; e.g. asking for 10 with stacks of 6 and 4
                // reaches 0 at the second slot and returns true.
                if (remaining <= 0) return true
            } else if (searchAll) {
                val inv = getInventory(stackInSlot, slot)
                if (inv != null && inv.hasItem(stack, remaining)) return true
            }
        }

        return remaining <= 0
    }

    /**
     * Changes the caller's stack in place and returns true only if all of it was stored; otherwise
     * the rest is dropped at the player.
     */
    override fun addItem(stack: ItemStack): Boolean {
        val originalCount = stack.func_190916_E()
        addItemToInventory(stack)
        val newCount = stack.func_190916_E()

        val world = player.field_70170_p

        // The sound plays only when some of the stack was taken in.
        if (newCount != originalCount) {
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2f, ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7f + 1.0f) * 2.0f)
        }

        if (stack.func_190926_b()) return true

        // The leftover is spawned as an item entity only while this world flag is false, and the
        // method still reports false.
        if (!world.field_72995_K) {
            val entityItem = ItemEntity(world, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v, stack)
            entityItem.func_174867_a(40)
            entityItem.func_213317_d(entityItem.func_213322_ci().func_216372_d(0.0, 1.0, 0.0))

            world.func_217376_c(entityItem)
        }

        return false
    }

    /**
     * Order matters: nested containers first, then topping up matching stacks, then empty slots,
     * stopping as soon as the stack is used up.
     */
    private fun addItemToInventory(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return true

        //Check other inventories first
        if (searchAll) {
            allSlots.forEach { slot ->
                val stackInSlot = getStackInSlot(slot)
                val inv = getInventory(stackInSlot, slot)
                if (inv != null && inv.addItem(stack)) return true
            }
        }

        //Merge with existing stacks
        allSlots.forEach { slot ->
            val stackInSlot = getStackInSlot(slot)
            if (areItemStacksEqual(stackInSlot, stack) && isItemValid(slot, stack)) {
                // Free room in the slot; e.g. max 64 with 60 held gives 4, so an incoming 10 moves
                // 4 and leaves 6.
                val limit = stackInSlot.func_77976_d() - stackInSlot.func_190916_E()
                val amt = minOf(limit, stack.func_190916_E())
                if (amt != 0) {
                    stackInSlot.func_190920_e(stackInSlot.func_190916_E() + amt)
                    stack.func_190920_e(stack.func_190916_E() - amt)
                    if (stack.func_190926_b()) return true
                }
            }
        }

        //Place whole stack in slot
        slotsExcludeOffhand.forEach { slot ->
            val stackInSlot = getStackInSlot(slot)
            if (stackInSlot.func_190926_b() && isItemValid(slot, stack)) {
                // A copy is inserted, and because the slot was empty, the count now in it is
                // exactly what to subtract from the original.
                val copy = stack.func_77946_l()
                val rem = insertItem(slot, copy)
                val inserted = getStackInSlot(slot).func_190916_E()
                stack.func_190920_e(stack.func_190916_E() - inserted)
                if (rem.func_190926_b()) return true
            }
        }

        return false
    }

    override fun getCount(stack: ItemStack): Int {
        var count = 0
        allSlots.forEach { slot ->
            val stackInSlot = getStackInSlot(slot)
            // Matching stacks are counted directly, while non-matching ones may be opened as
            // nested inventories and their counts added.
            if (stackInSlot.func_77969_a(stack)) {
                count += stackInSlot.func_190916_E()
            } else if (searchAll) {
                val inv = getInventory(stackInSlot, slot)
                if (inv != null) count += inv.getCount(stack)
            }
        }

        return count
    }

    /**
     * Returns how many could not be removed, or 0 once the request is met, taking from nested
     * containers before the player's own slots.
     */
    override fun consumeItem(stack: ItemStack, amt: Int): Int {
        var remaining = amt
        if (searchAll) {
            allSlots.forEach { slot ->
                val stackInSlot = getStackInSlot(slot)
                val inv = getInventory(stackInSlot, slot)
                if (inv != null) {
                    remaining = inv.consumeItem(stack, remaining)
                    if (remaining <= 0) return 0
                }
            }
        }

        allSlots.forEach { slot ->
            val stackInSlot = getStackInSlot(slot)
            if (areItemStacksEqual(stackInSlot, stack)) {
                val stackAmt = stackInSlot.func_190916_E()
                // Takes at most what the slot holds; e.g. 10 still needed from a stack of 6
                // removes 6 and leaves 4 to find.
                val removed = minOf(remaining, stackAmt)
                stackInSlot.func_190920_e(stackInSlot.func_190916_E() - removed)
                if (stackInSlot.func_190916_E() == 0) insertItem(slot, ItemStack.field_190927_a)
                remaining -= removed
                if (remaining <= 0) return 0
            }
        }

        return remaining
    }
}
