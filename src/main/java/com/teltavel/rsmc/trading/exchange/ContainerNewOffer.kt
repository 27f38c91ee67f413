package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.quickMove
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * The window for posting a sell offer: the item (or a banknote of it) goes into the offer slot
 */
class ContainerNewOffer(windowId: Int, private val playerInventory: PlayerInventory) :
    Container(ContainerRegistry.new_offer, windowId) {

    private val offerInventory = Inventory(1)

    init {
        // Slot 0 is the offer slot. Player slots follow from index 1.
        func_75146_a(Slot(offerInventory, 0, 80, 35))
        addPlayerSlots(playerInventory, 8, 84) { func_75146_a(it) }
        func_75142_b()
    }

    override fun func_75145_c(player: PlayerEntity) = true

    /* Shift-click moves a stack from the offer slot into the player's inventory, or from there into the offer slot */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack = quickMove(func_75139_a(slotIndex)) {
        // Moves from the offer slot (index 0) to the player slots, or from any player slot into
        // the offer slot.
        if (slotIndex < 1) func_75135_a(it, 1, field_75151_b.size, false) else func_75135_a(it, 0, 1, false)
    }

    /**
     * Posts the offered items, at their item value, in the player's name
     */
    fun postOffer() {
        val stack = offerInventory.func_70301_a(0)
        if (stack.func_190926_b()) return
        // A banknote is swapped for the noted item and its count, so the offer is for the real
        // item.
        val wrapped = ItemBanknote.tryUnnote(stack.getWrapped()).toRealStack()
        val count = wrapped.count
        // The offer keeps a single-item template, and the amount is passed separately as count.
        val item = wrapped.stack.func_77946_l().apply { func_190920_e(1) }
        // The slot is emptied before posting so these items are not also handed back below.
        offerInventory.func_70299_a(0, ItemStack.field_190927_a)
        // The price is item value times count, so 5 items of value 20 ask 100.
        ItemExchange.postOffer(item, count, item.value * count, playerInventory.field_70458_d.func_110124_au())
    }

    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        val stack = offerInventory.func_70304_b(0)
        // Whatever is still in the offer slot goes back to the player.
        if (!stack.func_190926_b()) PlayerInventoryManager(player).addItem(stack)
    }
}
