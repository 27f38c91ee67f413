/*
 * Creates a berry bush: a seed and a berry item tinted with color, a full and a picked bush block
 * pair built by PickablePlant, and a wild feature placing the full bush. Level, experience,
 * feature chance and weight all derive from tierValue; break requirements wait for postInit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.block.behavior.leaves.LeavesHarvestDropProvider
import com.teltavel.rsmc.block.behavior.leaves.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.leaves.LeavesSeedDropProvider
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.data.BushData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.item.Item

/** A berry bush: picked for berries, grown in bush patches over [phases] and found wild. */
class BerryItemKit(name: String, val tierValue: Double, val color: Int, val phases: Int = 5) :
    ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * tierValue 2 gives level 20, experience 12.0 and featureChance 30; tierValue 1 gives 10, 6.0
     * and 15.
     */
    val level = ((tierValue - 1) * 10).toInt() + 10
    val experience = tierValue * 6
    val featureChance = (tierValue * 15).toInt()

    override val seed: ItemSeed = ItemSeed(ItemGroups.farming.props).pre("item_seed_$name").tint(color)
    override val harvest: Item = Item(ItemGroups.farming.props).pre("item_$name").tint(color)

    /**
     * Uses leaves block classes with leavesProperties; the trailing lambda tints the full bush
     * with the common wood colour plus color, the picked bush with the wood colour only.
     */
    val plants = PickablePlant(
        level,
        experience,
        LeavesHarvestDropProvider(2, 4, this),
        LeavesPickDropProvider(1, 3, this),
        LeavesSeedDropProvider(this),
        "farming_bush_$name",
        "bush_$name",
        "picked_bush_$name",
        PlantColorHandler(color),
        ::BlockHarvestLeaves,
        ::BlockPickedLeaves,
        ItemFactories.leavesProperties
    ) { full, picked -> full.tint(Colors.Wood.common.second, color); picked.tint(Colors.Wood.common.second) }

    val feature = SingleBlockFeature(plants.full).pre("feature_bush_$name")

    /**
     * A getter, so each read makes a new BushData from this kit.
     */
    val plantData get() = BushData(this)

    override fun postInit() {
        // Break requirements are set here, once the registries are filled, not while the blocks
        // are being constructed.
        plants.setBreakRequirements()
    }
}
