package com.teltavel.rsmc.container.inventory

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.Inventory

/**
 * One side of a player trade: what [player] offers, and whether they accepted the trade as it stands
 */
class InventoryTrading(val player: PlayerEntity) : Inventory(SIZE) {
    var accepted = false

    companion object {
        /**
         * Each side offers up to twelve stacks, one per slot.
         */
        const val SIZE = 12
    }
}
