package com.teltavel.rsmc.plugins.json.common

import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * An item stack: `{"id": "minecraft:apple", "count": 2}`. Empty when the item is unknown.
 */
class ItemStackDef(
    val id: String?,
    val count: Int?
) {
    val itemStack: ItemStack
        get() {
            // A missing id, or no item from the registry, returns the empty stack; a missing count
            // means one.
            val item = id?.let { ForgeRegistries.ITEMS.getValue(ResourceLocation(it)) } ?: return ItemStack.field_190927_a
            return ItemStack(item, count ?: 1)
        }
}
