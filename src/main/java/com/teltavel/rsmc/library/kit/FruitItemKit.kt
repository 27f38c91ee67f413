/*
 * Creates a fruit tree: a seed, a fruit item gated by a Herblore requirement, a liquid, a leaves
 * pair from PickablePlant and a tree feature. Colours come from colors: primary for seed and
 * fruit, secondary for fruit overlay and liquid, and the leaves array for the leaf blocks. The
 * feature is made last, from the half-built kit, and postInit sets break requirements and gives
 * the liquid its potion data.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.FruitColors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.block.behavior.leaves.LeavesHarvestDropProvider
import com.teltavel.rsmc.block.behavior.leaves.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.leaves.LeavesSeedDropProvider
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.setLiquid
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.FruitTreeData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.item.Item
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig

/**
 * A fruit tree: its fruit is picked from its leaves and juiced (with water) into its liquid; grown in fruit-tree
 * patches and found wild. [featureSupplier] makes the tree from the kit's leaves.
 */
class FruitItemKit<T : Feature<NoFeatureConfig>>(
    name: String,
    val tierValue: Double,
    val colors: FruitColors,
    featureSupplier: (FruitItemKit<*>) -> T
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * tierValue 2 gives level (1 × 12) + 15 = 27 and experience 30.0; tierValue 1 gives 15 and
     * 20.0.
     */
    val level = ((tierValue - 1) * 12).toInt() + 15
    val experience = tierValue * 10 + 10

    override val seed: ItemSeed = ItemSeed(ItemGroups.farming.props).pre("item_fruit_seed_$name").tint(colors.primary)
    /**
     * The requirement passes a quarter of the farming experience: tierValue 2 gives Herblore level
     * 27 with 7.5.
     */
    override val harvest: Item = ItemFruit(ItemGroups.herblore.props, SkillRequirements().require(Skills.HERBLORE, level, experience / 4), this)
        .pre("item_fruit_$name").tint(colors.primary, colors.secondary)
    /**
     * Layer 0 stays white; layer 1 takes the secondary colour.
     */
    val liquid: Item = Item(ItemGroups.herblore.props).pre("item_liquid_$name").tint(0xFFFFFF, colors.secondary)

    /**
     * The leaves array is spread into PickablePlant's colour handler; the picked leaves take only
     * its first entry.
     */
    val plants = PickablePlant(
        level,
        experience,
        LeavesHarvestDropProvider(1, 3, this),
        LeavesPickDropProvider(1, 2, this),
        LeavesSeedDropProvider(this),
        "farming_fruit_$name",
        "leaves_fruit_$name",
        "picked_leaves_fruit_$name",
        PlantColorHandler(*colors.leaves),
        ::BlockHarvestLeaves,
        ::BlockPickedLeaves,
        ItemFactories.leavesProperties
    ) { full, picked -> full.tint(*colors.leaves); picked.tint(colors.leaves[0]) }

    /**
     * A getter that always reads plants.full, so it needs no field of its own.
     */
    val leaves get() = plants.full

    /**
     * Called in the constructor after plants is set, so the supplier can already read leaves.
     */
    val feature: T = featureSupplier(this).pre("feature_fruit_tree_$name")

    /**
     * A getter, so each read makes a new FruitTreeData from this kit.
     */
    val plantData get() = FruitTreeData(this)

    override fun postInit() {
        // The PotionMixin below truncates tierValue: 2.5 gives 2 and 2.5 / 10 = 0.25.
        plants.setBreakRequirements()
        // Its juice is a potion's liquid; finer fruit gives more potency
        setLiquid(liquid, PotionMixin(colors.secondary, tierValue.toInt(), tierValue / 10))
    }
}
