package com.teltavel.rsmc.trading

import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * A villager shop: its scripts say what it stocks and what it buys
 */
class Shop(private val scripts: List<ShopScript>) {

    /** One of each stocked item; the scripts give item names or `%a,b%` groups of them */
    val stock: List<ItemStack>
        get() {
            // Rebuilt from the scripts on every read.
            val names = ArrayList<String>()
            scripts.forEach { it.addStockedItems(names) }
            // "%a:x,b:y%" becomes a:x and b:y. Each name is trimmed before lookup, and empty
            // stacks are dropped below.
            return names.flatMap { if (it.startsWith("%")) it.trim('%').split(',') else listOf(it) }
                .mapNotNull { ForgeRegistries.ITEMS.getValue(ResourceLocation(it.trim())) }
                .map { ItemStack(it) }
                .filter { !it.func_190926_b() }
        }

    /** Whether the shop buys the stack: a script accepts it, or the shop stocks its item */
    fun isItemValid(stack: ItemStack): Boolean =
        scripts.any { it.isItemValid(ItemWrapper(stack)) } || stock.any { it.func_77973_b() == stack.func_77973_b() }
}
