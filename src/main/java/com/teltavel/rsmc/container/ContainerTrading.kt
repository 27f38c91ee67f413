/*
 * Holds two InventoryTrading offers, the player's own editable one and the other's shown through
 * SlotVisual, followed by the player's slots. Any click that could change an offer clears both
 * accepted flags first. func_75140_a sets this side's flag; if the other side's flag is already
 * set, it moves each offer into the other player's inventory and marks this container and the
 * other player's open ContainerTrading finished. A container that is not finished hands its own
 * offer back to its owner on close.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A trade between two players: your offer (slots 0-11), theirs (12-23, to look at), your inventory (24-59).
 * Changing an offer withdraws both acceptances; when both accept, the offers change hands.
 */
class ContainerTrading(
    windowId: Int,
    private val playerInventory: PlayerInventory,
    val yourOffer: InventoryTrading,
    val theirOffer: InventoryTrading
) : Container(ContainerRegistry.trading, windowId) {

    /**
     * Set once the exchange has run, so a later close does not return an offer that has already
     * been given away.
     */
    private var finished = false

    init {
        for (i in 0 until InventoryTrading.SIZE) {
            func_75146_a(Slot(yourOffer, i, 8 + (i % 4) * 18, 18 + (i / 4) * 18))
        }
        for (i in 0 until InventoryTrading.SIZE) {
            func_75146_a(SlotVisual(theirOffer, i, 98 + (i % 4) * 18, 18 + (i / 4) * 18))
        }
        addPlayerSlots(playerInventory, 8, 84) { func_75146_a(it) }
        func_75142_b()
    }

    override fun func_75145_c(player: PlayerEntity) = true

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // Clicks on either offer's slots, and every QUICK_MOVE or PICKUP_ALL anywhere, clear both
        // flags, because those clicks can move items into or out of an offer.
        if (slotId in 0 until InventoryTrading.SIZE * 2 || clickTypeIn == ClickType.QUICK_MOVE || clickTypeIn == ClickType.PICKUP_ALL) {
            yourOffer.accepted = false
            theirOffer.accepted = false
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }

    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = func_75139_a(slotIndex)
        val stack = slot.func_75211_c()
        // Empty slots and the other side's offer are never shift-moved.
        if (stack.func_190926_b() || slotIndex in InventoryTrading.SIZE until InventoryTrading.SIZE * 2) return ItemStack.field_190927_a
        val copy = stack.func_77946_l()
        // A stack from your offer goes to the player's slots after both offers; any other stack
        // merges into your offer.
        val moved = if (slotIndex < InventoryTrading.SIZE) {
            func_75135_a(stack, InventoryTrading.SIZE * 2, field_75151_b.size, false)
        } else {
            func_75135_a(stack, 0, InventoryTrading.SIZE, false)
        }
        if (!moved) return ItemStack.field_190927_a
        // If stack is func_190926_b after the merge, the slot is set to field_190927_a; otherwise
        // func_75218_e is called on it. The copy taken before the merge is returned.
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a) else slot.func_75218_e()
        return copy
    }

    /**
     * The accept button: once both sides accepted, each player gets the other's offer
     */
    override fun func_75140_a(player: PlayerEntity, id: Int): Boolean {
        // This side's flag is set first; if the other side has not accepted yet, the call stops
        // here and the exchange waits for the other side's own accept.
        yourOffer.accepted = true
        if (!theirOffer.accepted) return true
        // The other player's open container is read before any items move so it can be marked
        // finished as well. If it is not a ContainerTrading, the safe cast gives null and only
        // this side is marked.
        val theirContainer = theirOffer.player.field_71070_bA as? ContainerTrading
        give(yourOffer, theirOffer.player)
        give(theirOffer, yourOffer.player)
        yourOffer.accepted = false
        theirOffer.accepted = false
        finished = true
        theirContainer?.finished = true
        return true
    }

    /**
     * Takes each stack out of offer with func_70304_b and gives every one that is not
     * func_190926_b to the to player through PlayerInventoryManager.
     */
    private fun give(offer: InventoryTrading, to: PlayerEntity) {
        val inventory = PlayerInventoryManager(to)
        for (i in 0 until offer.func_70302_i_()) {
            val stack = offer.func_70304_b(i)
            if (!stack.func_190926_b()) inventory.addItem(stack)
        }
    }

    /* Closing an unfinished trade gives your offer back */
    override fun func_75134_a(player: PlayerEntity) {
        // Both flags are cleared on close; a finished trade skips the return, since its offer
        // already went to the other player.
        super.func_75134_a(player)
        yourOffer.accepted = false
        theirOffer.accepted = false
        if (!finished) give(yourOffer, yourOffer.player)
    }
}
