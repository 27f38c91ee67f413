/*
 * Bird nest item that, when used, picks one of five kit systems at random, then a random seed from
 * that kit. It gives the player an empty nest and the seed, and consumes one nest.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

class ItemBirdNest(properties: Properties) : Item(properties) {
    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // When world.field_72995_K is set, it reports success without giving or consuming
        // anything.
        if(world.field_72995_K) return stack.success

        val kits = SEEDS_KITS[world.field_73012_v.nextInt(SEEDS_KITS.size)]

        val nest = getStack(ItemLibrary.item_empty_nest)
        // The cast throws if the chosen kit entry is not a SeedProvider.
        val seed = getStack((kits.getRandom(world.field_73012_v) as SeedProvider).seed)

        PlayerInventoryManager(player).apply {
            addItem(nest)
            addItem(seed)
            consumeItem(stack, 1)
        }

        return stack.success
    }

    companion object {
        /**
         * Because this is a getter, each access builds a new array, so the index and the size come
         * from separate arrays with the same five entries.
         */
        private val SEEDS_KITS: Array<KitSystem<*>> get() = arrayOf(
                ItemLibrary.cropKits,
                ItemLibrary.herbKits,
                ItemLibrary.berryKits,
                ItemLibrary.fruitKits,
                ItemLibrary.woodKits
        )
    }
}
