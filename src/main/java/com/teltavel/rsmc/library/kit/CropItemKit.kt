/*
 * Creates a crop: a seed and a harvest item tinted with color, a full and a picked crop block pair
 * built by PickablePlant, and a wild feature placing the full crop. Stats derive from tierValue;
 * break requirements are set in postInit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockPickedCrop
import com.teltavel.rsmc.block.behavior.plants.PlantHarvestDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantPickDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantSeedDropProvider
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.data.CropData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.item.Item

/** A crop (onion, cabbage, flax...): grown in crop patches over [phases] and found wild. */
class CropItemKit(name: String, val tierValue: Double, val color: Int, val phases: Int = 4) :
    ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * tierValue 1 gives level 1, experience 8.0, featureChance 10; tierValue 1.5 gives (0.5 × 8 =
     * 4) + 1 = level 5, 12.0 and 15.
     */
    val level = ((tierValue - 1) * 8).toInt() + 1
    val experience = tierValue * 8
    val featureChance = (tierValue * 10).toInt()

    override val seed: ItemSeed = ItemSeed(ItemGroups.farming.props).pre("item_seed_$name").tint(color)
    override val harvest: Item = Item(ItemGroups.farming.props).pre("item_$name").tint(color)

    /**
     * Crop blocks, with no block properties passed; the lambda tints full and picked stages alike
     * with the one colour.
     */
    val plants = PickablePlant(
        level,
        experience,
        PlantHarvestDropProvider(2, 5, this),
        PlantPickDropProvider(1, 2, this),
        PlantSeedDropProvider(this),
        "farming_crop_$name",
        "crop_$name",
        "picked_crop_$name",
        PlantColorHandler(color),
        ::BlockCrop,
        ::BlockPickedCrop
    ) { full, picked -> full.tint(color); picked.tint(color) }

    val feature = SingleBlockFeature(plants.full).pre("feature_crop_$name")

    /**
     * A getter, so each read makes a new CropData from this kit.
     */
    val plantData get() = CropData(this)

    override fun postInit() {
        plants.setBreakRequirements()
    }
}
