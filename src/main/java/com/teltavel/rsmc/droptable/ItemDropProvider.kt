/*
 * Drops a random count, taken from an inclusive range, of one item as copies of its stack.
 */
package com.teltavel.rsmc.droptable

import kotlin.math.min
import kotlin.random.asKotlinRandom
import kotlin.ranges.IntRange
import kotlin.ranges.random
import net.minecraft.item.ItemStack

class ItemDropProvider(
    private val item: ItemStack,
    private val range: IntRange,
) : DropTableDropProvider {

    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        var count = range.random(context.random.asKotlinRandom())
        val max = item.func_77976_d()
        return mutableListOf<ItemStack>().apply {
            // Split the rolled amount into stacks no larger than the item's max stack size
            while (count > 0) {
                val toAdd = item.func_77946_l()
                toAdd.func_190920_e(min(max, count))
                // The loop subtracts the size that was actually set on the copy. For example, 150
                // items with a max of 64 give stacks of 64, 64 and 22.
                count -= toAdd.func_190916_E()
                add(toAdd)
            }
        }
    }
}
