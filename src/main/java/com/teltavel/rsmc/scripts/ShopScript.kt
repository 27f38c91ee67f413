package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.ItemWrapper

/**
 * With both defaults, no items are listed and isItemValid returns false for every item.
 */
open class ShopScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun cleanup() {
    }

    /**
     * This returns false by default , allowing the mod to decide if the item is valid based off of [addStockedItems], you can also complete override this function to return whether you want the items to be valid or not.
     */
    @Suppress("UNUSED")
    open fun isItemValid(item: ItemWrapper) = false

    /**
     * List of strings representing the ItemStack name or item group : %groupname where it starts with the % and the group is a comma seperated list of items%,namespace:rune%
     */
    @Suppress("UNUSED")
    open fun addStockedItems(items: List<String>) = Unit
}
