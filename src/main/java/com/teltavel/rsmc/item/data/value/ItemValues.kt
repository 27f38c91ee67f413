package com.teltavel.rsmc.item.data.value

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teltavel.rsmc.item.value
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * The coin value of every item (sent to players when they log in), and the items that reckon their value from the
 * stack.
 */
object ItemValues {

    val itemValues = HashMap<Item, Int>()

    private val valueProviders = HashMap<Item, ValueProvider>()

    fun setValueProvider(item: Item, provider: ValueProvider) {
        valueProviders[item] = provider
    }

    /** Sets the base values shipped with the mod (item id to value): the raw materials the mappers work from. */
    fun loadBaseValues() {
        // The resource must ship with the mod; if it is missing, this throws.
        val json = Gson().fromJson(javaClass.getResource("/data/rsmc/item_values.json")!!.readText(), JsonObject::class.java)
        // Each id is looked up in the item registry, so this must run after items are registered.
        json.entrySet().forEach { (id, value) -> ForgeRegistries.ITEMS.getValue(ResourceLocation(id)).value = value.asInt }
    }

    /** The value of one of the stack's item. */
    fun getValue(stack: ItemStack): Int {
        val item = stack.func_77973_b()
        // A stack-aware provider wins over the flat value. An item with neither is worth 0.
        return valueProviders[item]?.getValue(stack) ?: itemValues[item] ?: 0
    }
}
