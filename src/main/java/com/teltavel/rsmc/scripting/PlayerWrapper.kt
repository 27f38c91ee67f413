package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/**
 * A player as scripts see it.
 */
@Suppress("unused")
class PlayerWrapper(val player: PlayerEntity) : EntityWrapper(player) {

    override val tags: Array<String> = arrayOf("entity", "living", "player")

    override fun getRSMCData(): RSMCData? = player.rsmc

    override fun getHealth(): Float = player.health

    override fun getMaxHealth(): Float = player.maxHealth

    override fun heal(amount: Float) = player.heal(amount)

    override fun getMainHand(): ItemWrapper = ItemWrapper(player.getHeldItem(Hand.MAIN_HAND))

    override fun setMainHand(i: ItemWrapper) = player.setHeldItem(Hand.MAIN_HAND, i.stack)

    override fun getOffHand(): ItemWrapper = ItemWrapper(player.getHeldItem(Hand.OFF_HAND))

    override fun setOffHand(i: ItemWrapper) = player.setHeldItem(Hand.OFF_HAND, i.stack)

    override fun hasItem(wrapper: ItemWrapper): Boolean = PlayerInventoryManager(player).hasItem(wrapper.stack)

    override fun getItemCount(wrapper: ItemWrapper): Int = PlayerInventoryManager(player).getCount(wrapper.stack)

    override fun giveItems(items: Iterable<ItemStack>): Boolean = items.all { giveItem(ItemWrapper(it)) }

    override fun giveItem(wrapper: ItemWrapper): Boolean = PlayerInventoryManager(player).addItem(wrapper.stack)

    override fun consumeItem(wrapper: ItemWrapper): Boolean = consumeItemAmount(wrapper, wrapper.stack.count) == 0

    override fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int =
        PlayerInventoryManager(player).consumeItem(wrapper.stack, amt)
}
