/*
 * Pairs an item stack with its weight. A missing item or stack falls back to
 * ItemStack.field_190927_a, so the result is never null.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack

class WeightedItemStackDef(
    val weight: Float,
    val item: ItemStackDef?
) {
     fun getWeightedItemStack(): WeightedObject<ItemStack>? {
         return WeightedObject(weight, item?.itemStack ?: ItemStack.field_190927_a)
     }
}
