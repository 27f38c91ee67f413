package com.teltavel.rsmc.item

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler

/** An item holding items of its own (a pouch): whether its contents count as the player's at [slot]. */
interface ItemInventoryProvider {
    /**
     * Asked per slot, so a pouch may allow access at some slots only.
     */
    fun isItemAccessible(player: PlayerEntity, stack: ItemStack, slot: Int, handler: IItemHandler): Boolean
}
