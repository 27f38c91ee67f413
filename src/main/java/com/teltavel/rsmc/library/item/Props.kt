/*
 * Supplies Item.Properties per item group. Each group getter builds fresh Properties through props
 * on every read, while empty is created once and shared.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.item.Item

object Props {
    val cooking get() = ItemGroups.cooking.props
    val smithing get() = ItemGroups.smithing.props
    val crafting get() = ItemGroups.crafting.props
    val magic get() = ItemGroups.magic.props
    val herblore get() = ItemGroups.herblore.props
    val farming get() = ItemGroups.farming.props
    val fletching get() = ItemGroups.fletching.props
    val tools get() = ItemGroups.tools.props
    val empty = Item.Properties()
}
