/*
 * Wraps a script as a shop: isItemValid asks the script about one item, and addStockedItems hands
 * it the list of item strings and ignores any return value.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.getPolyBoolean

class WrappedShopScript(private val script: InvocableScript, id: String) : ShopScript(id) {
    override fun cleanup() = script.cleanup()

    override fun isItemValid(item: ItemWrapper): Boolean {
        val args = getArgs(mapOf(
            "item" to item
        ))
        // A null from getPolyBoolean counts as false, so the item is rejected when the script
        // gives no usable answer.
        return getPolyBoolean(script.invoke("isItemValid", args)) ?: false
    }

    override fun addStockedItems(items: List<String>) {
        val args = getArgs(mapOf(
            "items" to items
        ))
        script.invoke("addStockedItems", args)
    }
}
