/*
 * Creates a herb: a seed, a grimy harvest that needs Herblore to clean, a clean herb, a crop-style
 * block pair from PickablePlant and a wild feature. Both skill requirements share the tier-derived
 * level, differing only in experience. postInit sets break requirements and registers the clean
 * herb with its potion data, so that data exists only after the registries are filled.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockPickedCrop
import com.teltavel.rsmc.block.behavior.plants.PlantHarvestDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantPickDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantSeedDropProvider
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.setHerb
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

/**
 * A herb: grimy (the harvest), cleaned by a Herblore level, burnt in an incense burner by a Firemaking level;
 * grown in herb patches and found wild.
 */
class HerbItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * tierValue 2 gives level 7, experience 15.0 and featureChance 40; tierValue 3 gives 13, 20.0
     * and 60.
     */
    val level = ((tierValue - 1) * 6).toInt() + 1
    val experience = tierValue * 5 + 5
    val featureChance = (tierValue * 20).toInt()

    /**
     * Cleaning passes half the experience (7.5 at tierValue 2); Firemaking below passes the full
     * 15.0.
     */
    val cleanRequirements: SkillRequirements = SkillRequirements().require(Skills.HERBLORE, level, experience / 2)
    val firemakingRequirements: SkillRequirements = SkillRequirements().require(Skills.FIREMAKING, level, experience)

    override val seed: ItemSeed = ItemSeed(ItemGroups.farming.props).pre("item_seed_$name").tint(color)
    /**
     * The grimy item leaves layer 0 white and tints layer 1, while the clean herb takes color
     * alone.
     */
    override val harvest = ItemHerbGrimy(ItemGroups.herblore.props, cleanRequirements, this).pre("item_grimy_$name").tint(0xFFFFFF, color)
    val clean = ItemHerb(ItemGroups.herblore.props, this).pre("item_herb_$name").tint(color)

    /**
     * Same crop block classes as CropItemKit; full and picked stages are both tinted with color.
     */
    val plants = PickablePlant(
        level,
        experience,
        PlantHarvestDropProvider(1, 3, this),
        PlantPickDropProvider(1, 1, this),
        PlantSeedDropProvider(this),
        "farming_herb_$name",
        "herb_$name",
        "picked_herb_$name",
        PlantColorHandler(color),
        ::BlockCrop,
        ::BlockPickedCrop
    ) { full, picked -> full.tint(color); picked.tint(color) }

    val feature = SingleBlockFeature(plants.full).pre("feature_herb_$name")

    val plantData get() = HerbData(this)

    override fun postInit() {
        // The PotionMixin below divides by 20: tierValue 3 gives 3 and 0.15.
        plants.setBreakRequirements()
        // In a potion, finer herbs give more potency
        setHerb(clean, PotionMixin(color, tierValue.toInt(), tierValue / 20))
    }
}
