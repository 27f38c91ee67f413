package com.teltavel.rsmc.item.buriable

import net.minecraft.item.Item

/** The items that can be buried, with what burying them does. */
object BurialHandlers {
    private val handlers = HashMap<Item, BurialHandler>()

    fun register(item: Item, handler: BurialHandler) {
        // Registering an item again replaces its earlier handler.
        handlers[item] = handler
    }

    fun getHandler(item: Item): BurialHandler? = handlers[item]
}
