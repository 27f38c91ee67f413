/*
 * Builds one seaweed farming tier: a tinted seed, a harvest item, a world feature and a pickable
 * underwater plant whose full and picked blocks, drops and skill requirements all derive from
 * tierValue. The kit passes itself to the drop providers as the seed and harvest source. postInit
 * must run after the plant blocks exist: it adds farming break requirements to both blocks and
 * registers a value mapper. plantData builds fresh growth data on each read, linking the seed,
 * farming block and feature to two farming requirements.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantPickedSeaweed
import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.block.behavior.plants.PlantHarvestDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantPickDropProvider
import com.teltavel.rsmc.block.behavior.plants.PlantSeedDropProvider
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.colors.CropColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.SeaweedPatch
import com.teltavel.rsmc.skill.farming.data.StaticPlantData
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.crop.SeaweedFeature
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.fluid.Fluids
import net.minecraft.item.Item

/**
 * The second ItemKit argument is the reciprocal of the tier, so tierValue 2.0 gives 0.5f;
 * tierValue must not be zero.
 */
class SeaweedItemKit(
        name: String,
        val tierValue: Double,
        val color: Int
) : ItemKit(name, 1f / tierValue.toFloat()),
        SeedProvider,
        HarvestProvider {

    /**
     * Tier 1 maps to level 0 and each tenth of a tier adds one level; tierValue 2.55 gives 15.5,
     * truncated to 15.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * tierValue 2.0 gives 18.0, which the plant, the break requirements and plantData all use or
     * scale.
     */
    val experience = tierValue * 9

    /**
     * Built before seed, harvest and feature are assigned further down, so the drop providers
     * receive this but must not read those items during construction. The two property chains are
     * identical but built as separate instances, one for each block constructor.
     */
    val plants = PickablePlant(
            level,
            experience,
            PlantHarvestDropProvider(6, 16, this),
            PlantPickDropProvider(3, 6, this),
            PlantSeedDropProvider(this),
            "farming_plant_seaweed",
            "plant_seaweed",
            "picked_plant_seaweed",
            CropColorHandler,
            ::BlockPlantSeaweed,
            ::BlockPlantPickedSeaweed,
            Block.Properties
                    .func_200945_a(Material.field_151585_k)
                    .func_200947_a(SoundType.field_185850_c)
                    .func_200948_a(0.5f, 10000f)
                    .func_200942_a()
                    .func_200944_c(),
            Block.Properties
                    .func_200945_a(Material.field_151585_k)
                    .func_200947_a(SoundType.field_185850_c)
                    .func_200948_a(0.5f, 10000f)
                    .func_200942_a()
                    .func_200944_c(),
            Fluids.field_204546_a.func_207204_a(false), { _, _ -> }
    )

    /**
     * A getter, so each read builds a new StaticPlantData, and it can only run once construction
     * has set feature. Both requirements use the same level but half and five times the
     * experience: tierValue 2.0 gives 9.0 and 90.0.
     */
    val plantData: StaticPlantData
        get() = StaticPlantData(
                23,
                6,
                seed,
                plants.farming,
                feature,
                SkillRequirements().require(Skills.FARMING, level, experience / 2.0),
                SkillRequirements().require(Skills.FARMING, level, experience * 5.0),
                6000,
                0.1,
                SeaweedPatch,
                UnderwaterEnvironment
        )

    override fun postInit() {
        // The full and the picked block get equal requirements, so breaking either needs the same
        // level and experience.
        plants.full.setBreakRequirement(SkillRequirements().require(Skills.FARMING, level, experience))
        plants.picked.setBreakRequirement(SkillRequirements().require(Skills.FARMING, level, experience))

        // The harvest is worth a quarter of the seed.
        ItemValueMappers.addMapper {
            harvest.value = seed.value / 4
        }
    }

    /**
     * Only the seed is tinted with the kit colour; the harvest item is not.
     */
    override val seed: ItemSeed = ItemSeed(ItemGroups.farming.props).pre("item_seed_$name").tint(color)
    override val harvest: Item = Item(ItemGroups.farming.props).pre("item_$name")

    val feature = SeaweedFeature.pre("feature_$name")

}
