package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.item.Item

/** A clean herb, which can be burnt in an incense burner. */
class ItemHerb(properties: Properties, private val herb: HerbItemKit) : Item(properties) {
    /**
     * Gives back the herb kit this item was built with.
     */
    fun getHerbItemKit(): HerbItemKit = herb
}
