/*
 * Shows the shop that EntityShops.findMatchingShop finds for the villager whose entity id came
 * with the opening data. Clicks on the stock slots and the sell slot never reach the base handler.
 * A stock click charges the stack's value in goldPieces and gives a copy; a sell-slot click pays
 * value times count for the cursor stack if the shop accepts it, then clears the cursor. Gold only
 * changes where field_72995_K is false, and each change ends with sendCoins sending the new total
 * to that player.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.network.PacketDistributor

/**
 * A villager's shop: its stock (slots 0-26, click to buy one for its value in gold), the sell slot (27, drop an item
 * the shop buys on it to get its value), then the player's inventory
 */
class ContainerShop(windowId: Int, private val playerInventory: PlayerInventory, entityId: Int) :
    Container(ContainerRegistry.shop, windowId) {

    private val player = playerInventory.field_70458_d
    /**
     * Stays null when the id is not a VillagerEntity or no shop matches; func_75145_c then returns
     * false and the stock is left unfilled.
     */
    private val shop = (player.field_70170_p.func_73045_a(entityId) as? VillagerEntity)?.let { EntityShops.findMatchingShop(it) }
    private val stock = Inventory(STOCK_SIZE)

    init {
        // Only the first 27 stock entries are shown; a shorter stock leaves the later slots
        // untouched.
        shop?.stock?.take(STOCK_SIZE)?.forEachIndexed { i, stack -> stock.func_70299_a(i, stack) }
        for (i in 0 until STOCK_SIZE) {
            func_75146_a(SlotVisual(stock, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18))
        }
        // The sell slot is backed by a fresh one-slot Inventory that nothing else reads; a sale
        // takes the cursor stack, not this slot's contents.
        func_75146_a(SlotVisual(Inventory(1), 0, 80, 76))
        addPlayerSlots(playerInventory, 8, 102) { func_75146_a(it) }
        func_75142_b()
    }

    override fun func_75145_c(player: PlayerEntity) = shop != null

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // Stock clicks return here for every click type, so a stock stack can never be taken
        // through the base handler.
        if (slotId in 0 until STOCK_SIZE) {
            buy(stock.func_70301_a(slotId))
            return ItemStack.field_190927_a
        }
        if (slotId == SELL_SLOT) {
            sell(playerInventory.func_70445_o())
            return ItemStack.field_190927_a
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }

    /**
     * Shift-clicking in this container moves nothing.
     */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack = ItemStack.field_190927_a

    private fun buy(item: ItemStack) {
        // Checks run in order: the item must not be func_190926_b, field_72995_K must be false,
        // and goldPieces must cover the price. An item of value 30 leaves a player with 100 at 70.
        // The price is value with no count factor, while the copy keeps the stock stack's full
        // count.
        if (item.func_190926_b() || player.field_70170_p.field_72995_K) return
        val price = item.value
        if (player.rsmc.goldPieces < price) return
        player.rsmc.goldPieces -= price
        PlayerInventoryManager(player).addItem(item.func_77946_l())
        sendCoins()
    }

    private fun sell(stack: ItemStack) {
        // A stack the shop does not accept, or any sale while shop is null, leaves the cursor as
        // it was. Otherwise the cursor is cleared on both sides, but gold is added only where
        // field_72995_K is false: 4 items of value 12 add 48.
        if (stack.func_190926_b() || shop?.isItemValid(stack) != true) return
        if (!player.field_70170_p.field_72995_K) {
            player.rsmc.goldPieces += stack.value * stack.func_190916_E()
            sendCoins()
        }
        playerInventory.func_70437_b(ItemStack.field_190927_a)
    }

    private fun sendCoins() {
        // Only a ServerPlayerEntity gets a packet; for any other player object the call does
        // nothing.
        val serverPlayer = player as? ServerPlayerEntity ?: return
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { serverPlayer }, SetPlayerCoinsMessage(serverPlayer.rsmc.goldPieces))
    }

    companion object {
        const val STOCK_SIZE = 27
        /**
         * The sell slot is the one right after the stock, index 27, so the player's slots start at
         * 28.
         */
        const val SELL_SLOT = STOCK_SIZE
    }
}
