/*
 * Builds the blocks, items and world feature for one rune type from a tier value: ruins, altar,
 * wisp, rune, talisman, orb and a ruins feature. The level, experience and multiple-rune step are
 * all derived from that tier. The ruins, altar and feature receive this kit itself, and the
 * talisman is bound to the ruins. postInit registers guide entries and an item-value mapper, while
 * addBiomeFeatures is called separately to add the ruins feature to the given biomes.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome
import net.minecraft.world.gen.GenerationStage
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.placement.Placement

class RuneItemKit(name: String,
                   val tierValue: Double,
                   val color: Int,
                   val biomes: Array<Biome>,
                   val dimensionData: RunecraftingDimensionData
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * For tierValue 3.0, level is 3*4/2-1 = 5, exp is 6.0 and multipleLevel is 19.
     */
    val level = (tierValue * (tierValue + 1) / 2).toInt() - 1
    val exp = tierValue * 0.5 + 4.5
    private val multipleLevel = (tierValue * tierValue).toInt() + 10

    val ruins = tint(
        pre(
            BlockRuneAltarRuins(RUNE_ALTAR_RUINS_PROPERTIES, this, dimensionData),
            "block_rune_altar_ruins_$name",
            ItemGroups.runecrafting
        ), intArrayOf(color)
    )

    /**
     * runeAltar reads level, exp and multipleLevel, which are initialized above, so this line must
     * stay below them.
     */
    val altar = pre(runeAltar(), "block_rune_altar_$name", ItemGroups.runecrafting)

    val wisp = tint(
        pre(
            BlockRuneWisp(
                Block.Properties.func_200945_a(Material.field_151594_q)
                .func_200948_a(-1.0f, 10000.0f)
                .func_200951_a(15).func_200942_a(),
                color
            ), "block_wisp_$name", ItemGroups.runecrafting
        ), intArrayOf(color))

    val rune = pre(Item(ItemGroups.runecrafting.props), "item_rune_$name")

    val talisman = tint(
        pre(
            ItemTalisman(ItemGroups.runecrafting.props.func_200917_a(1), ruins),
            "item_talisman_$name"
        ), 0xFFFFFF, color
    )

    val orb = tint(
        pre(
            Item(ItemGroups.runecrafting.props),
            "item_orb_$name"
        ), 0xFFFFFF, color
    )

    val feature = pre(RuneAltarRuinsFeature(this), "feature_rune_altar_$name")

    fun addBiomeFeatures() {
        // The spawn chance is read from the config when this method runs, and one configured
        // feature is shared by all listed biomes.
        val configuredFeature = Biome.func_222280_a(feature, IFeatureConfig.field_202429_e,
            Placement.field_215026_l, ChanceConfig(RSMCConfig.runeRuinsChance.get().toInt())
        )

        for (biome in biomes) {
            biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES, configuredFeature)
        }
    }

    private fun runeAltar(): Block {
        val craftingRequirements = SkillRequirements()
            .require(Skills.RUNECRAFTING, level, exp)

        // Charging uses the same level in Magic, with experience of level + 10, for example 15.0
        // at level 5.
        val chargingRequirements = SkillRequirements()
            .require(Skills.MAGIC, level, level + 10.0)

        return BlockRuneAltar(RUNE_ALTAR_PROPERTIES, craftingRequirements, multipleLevel, chargingRequirements, this)
    }

    /**
     * Guide keys are built from the skill name and the category, with the stack's display name as
     * the argument and the biome names appended as extra arguments.
     */
    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        val skillGuide = ItemGuide(
            level,
            stack,
            TranslationTextComponent("guide.${skill.name}.$category.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.${skill.name}.$category.description", stack.func_200301_q()),
            *biomes.map { TranslationTextComponent(it.func_210773_k()) }.toTypedArray()
        )

        skill.skillGuide.addGuide(skillGuide, "guide.${skill.name}.$category.category")
    }

    override fun postInit() {
        addGuide("runes", rune.stack, Skills.RUNECRAFTING)
        multipleRuneGuides()
        addGuide("orbs", orb.stack, Skills.MAGIC)

        // Values are set inside the mapper, not at this point. For example, with rune 5, cosmic
        // rune 10 and uncharged orb 50, the talisman is 50, runeCost is 200 and the orb is
        // (50+200)*9/10 = 225.
        ItemValueMappers.addMapper {
            talisman.value = rune.value * 10

            val runeCost = rune.value * 32 + ItemLibrary.kit_cosmic.rune.value * 4
            orb.value = (ItemLibrary.item_orb_uncharged.value + runeCost) * 9 / 10
        }
    }

    private fun multipleRuneGuides() {
        // Adds one guide per multiple of multipleLevel up to 300. For multipleLevel 19, i runs
        // from 1 to 15, unlocking 2 to 16 runes at levels 19 to 285.
        for (i in 1 .. (300 / multipleLevel)) {
            val stack = rune.stack(i+1)

            val skillGuide = ItemGuide(
                multipleLevel * i,
                stack,
                TranslationTextComponent("guide.runecrafting.multiple_runes.notification", i + 1, stack.func_200301_q()),
                TranslationTextComponent("guide.runecrafting.multiple_runes.description", i + 1, stack.func_200301_q())
            )

            Skills.RUNECRAFTING.skillGuide.addGuide(skillGuide, "guide.runecrafting.multiple_runes.category")
        }
    }
}
