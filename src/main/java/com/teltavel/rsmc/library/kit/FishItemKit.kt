package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.setHealing
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.Item

/**
 * A fish: caught with [tool] from [source] in [biomeGroup] (more likely with greater [weight]), then cooked;
 * it no longer burns from level [noBurn]. Cooked, it heals.
 */
class FishItemKit(
    name: String,
    val tierValue: Double,
    val tool: Item,
    val biomeGroup: FishingBiomeGroup,
    val source: Block = Blocks.field_150355_j
) : ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * Tier 2 gives level 11, 20 experience and noBurn 41.
     */
    val level = ((tierValue - 1) * 10).toInt() + 1
    val experience = tierValue * 10
    val noBurn = level + 30

    /**
     * Raw fish sits in the fishing tab, cooked fish in the cooking tab.
     */
    val raw: Item = Item(ItemGroups.fishing.props).pre("item_raw_$name")
    val cooked: Item = Item(ItemGroups.cooking.props).pre("item_cooked_$name")

    override fun postInit() {
        // Tier 2 heals 5.
        setHealing(cooked, (tierValue * 2 + 1).toFloat())
    }
}
