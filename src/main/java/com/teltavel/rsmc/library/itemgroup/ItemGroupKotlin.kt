package com.teltavel.rsmc.library.itemgroup

import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack

/** A creative tab whose icon is made when first shown. */
class ItemGroupKotlin(label: String, private val icon: () -> ItemStack) : ItemGroup(label) {
    /**
     * The icon is built only when asked for, so the tab can exist before its item.
     */
    override fun createIcon(): ItemStack = icon()
}
