/*
 * Extends the living-entity wrapper with inventory calls. Each call builds a new
 * PlayerInventoryManager over the player and passes it the wrapper's stack.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * A player as scripts see it.
 */
@Suppress("unused")
class PlayerWrapper(val player: PlayerEntity) : LivingEntityWrapper(player) {

    override val tags: Array<String> = arrayOf("entity", "living", "player")

    override fun hasItem(wrapper: ItemWrapper): Boolean = PlayerInventoryManager(player).hasItem(wrapper.stack)

    override fun getItemCount(wrapper: ItemWrapper): Int = PlayerInventoryManager(player).getCount(wrapper.stack)

    /**
     * all() stops at the first item that fails, so earlier items stay given and later ones are not
     * tried.
     */
    override fun giveItems(items: Iterable<ItemStack>): Boolean = items.all { giveItem(ItemWrapper(it)) }

    override fun giveItem(wrapper: ItemWrapper): Boolean = PlayerInventoryManager(player).addItem(wrapper.stack)

    /**
     * Succeeds only when asking for the stack's own count returns 0.
     */
    override fun consumeItem(wrapper: ItemWrapper): Boolean = consumeItemAmount(wrapper, wrapper.stack.count) == 0

    override fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int =
        PlayerInventoryManager(player).consumeItem(wrapper.stack, amt)
}
