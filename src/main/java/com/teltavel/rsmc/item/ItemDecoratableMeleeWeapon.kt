/*
 * Melee weapon that is decoratable and reports its constructor item as its base.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemDecoratableMeleeWeapon(properties: Properties, private val baseItem: Item): ItemMeleeWeapon(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = baseItem
}
