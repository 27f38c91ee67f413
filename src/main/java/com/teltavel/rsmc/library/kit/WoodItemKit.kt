/*
 * Builds a whole family of wood-based blocks, items, bows and a tree feature for one tier,
 * deriving every level, experience, durability, burn time and hardness figure from the single
 * tierValue. Construction creates each block or item in declaration order, passing each through
 * pre with a name and group and many through tint with a colour or colour handler. Later
 * properties such as slab, stairs and fence reuse planks, so planks must be built first. postInit
 * runs afterwards to set planks' value, bow combat stats, construction recipes, the log_gen break
 * requirement and guide entries.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.FireColorHandler
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.block.FenceBlock
import net.minecraft.block.FenceGateBlock
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

import kotlin.math.ceil

class WoodItemKit<T>(

	name: String,
	tierValue: Double,
	light: Int,
	val colors: Pair<Int, Int>,
	compost: Block,
	featureSupplier: (initial: Boolean, WoodItemKit<*>) -> T,
	plankParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	logParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	leavesParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	material: Material = ItemLibrary.material_hard_wood
) : ItemKit(name, 1f / tierValue.toFloat()),
	SeedProvider where T : AbstractTreeFeature<NoFeatureConfig>, T : BlockGenerator {

	//Formulae
	val tierValue = tierValue
	/**
	 * Truncating toInt, so tier 1 gives 0, tier 2 gives 15 and tier 2.5 gives 22.
	 */
	val level = ((tierValue - 1) * 15).toInt()
	/**
	 * Grows quadratically with tier; tier 2 gives (10 + 15) * 2 = 50.
	 */
	val experience = (tierValue * 5 + 15) * tierValue
	/**
	 * Tier 2 gives (4 * 2 * 50) = 400 uses.
	 */
	val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
	val usageLevel = ((tierValue - 1) * 10).toInt()
	/**
	 * Truncated, so tiers 2 through 2.99 all share harvest level 1.
	 */
	private val harvestLevel = (tierValue - 1).toInt()
	/**
	 * Linear in tier; tier 2 gives 2400.
	 */
	private val burnTime = (tierValue * 1200).toInt()
	private val hardness = (tierValue * 3).toFloat()


	//Blocks & items
	val log_gen = pre(BlockLogGen(((logProps(material, hardness, harvestLevel))), logParticles, this), "block_log_${name}_gen", ItemGroups.fletching)
	/**
	 * The firemaking requirement costs 1.25 times the base experience, e.g. 62.5 at tier 2.
	 */
	val log = pre(BlockLog(((logProps(material, hardness, harvestLevel))), logParticles, SkillRequirements().require(Skills.FIREMAKING, level, experience * 1.25), this), "block_log_${name}", ItemGroups.fletching)
	val leaves = tint(pre(BlockTreeLeaves(((LEAVES_PROPERTIES)), leavesParticles), "block_leaves_${name}", ItemGroups.fletching), colors.second)
	/**
	 * Gets featureSupplier(true, this) during construction, when properties declared below such as
	 * feature and the bows are still unset, so the supplier must not read them yet.
	 */
	val sapling = pre(BlockSapling(featureSupplier(true, this), ((SAPLING_PROPERTIES)), leavesParticles), "block_sapling_${name}", ItemGroups.fletching)
	val planks = tint(pre(BlockPlanks(((conProps(harvestLevel)).func_200951_a(light)), plankParticles), "block_planks_${name}", ItemGroups.fletching), colors.first)
	/**
	 * The last BlockFire argument scales with tier: tier 1 gives 0.0 and tier 2 gives 0.02.
	 */
	val fire = tint(pre(BlockFire(((logProps(Material.field_151575_d, hardness, harvestLevel))), burnTime, SkillRequirements().require(Skills.COOKING, level), (tierValue - 1) / 50.0, logParticles), "block_fire_${name}"), FireColorHandler)
	val bin = tint(pre(BlockCompostBin(((conProps(harvestLevel))), plankParticles, compost), "block_bin_${name}", ItemGroups.farming), colors.first)
	val farming = ItemFactories.farming("block_farming_tree_${name}", PlantColorHandler(colors.first, colors.second))
	/**
	 * Built from planks, so these lines must stay below planks or they would receive an
	 * uninitialised value.
	 */
	val slab = tint(pre(BlockSlab(Block.Properties.func_200950_a(planks)), "block_slab_${name}", ItemGroups.fletching), colors.first)
	val stairs = tint(pre(BlockStairs(planks.func_176223_P(),Block.Properties.func_200950_a(planks)), "block_stairs_${name}", ItemGroups.fletching), colors.first)
	val fence = tint(pre(FenceBlock(Block.Properties.func_200950_a(planks)), "block_fence_${name}", ItemGroups.fletching), colors.first)
	val fence_gate = tint(pre(FenceGateBlock(Block.Properties.func_200950_a(planks)), "block_fence_gate_${name}", ItemGroups.fletching), colors.first)
	val door = tint(pre(BlockDoor(Block.Properties.func_200950_a(planks)), "block_door_${name}", ItemGroups.fletching), colors.first)
	val altar = tint(pre(BlockPrayerAltar(Block.Properties.func_200950_a(planks), this), "block_prayer_altar_${name}", ItemGroups.fletching), colors.first)
	/**
	 * Satisfies SeedProvider, so other code can obtain this kit's seed through that interface.
	 */
	override val seed = tint(pre(ItemSeed(Props.farming), "item_tree_seed_${name}"), colors.first)

	private val bowColorHandler = ToolColorHandler(colors.first)
	val unstrung_shortbow = tint(pre(Item(Props.fletching), "item_unstrung_shortbow_${name}"), bowColorHandler)
	val unstrung_longbow = tint(pre(Item(Props.fletching), "item_unstrung_longbow_${name}"), bowColorHandler)

	/**
	 * A function rather than a field, so each bow gets the result of its own call, using maxUses
	 * from the tier.
	 */
	private fun getBowProps() = ItemGroups.rangedWeapons.props.func_200918_c(maxUses)
	val shortbow = tint(pre(ItemDecoratableProjectileLauncher(getBowProps(), ProjectileType.ARROW, 3f, 48), "item_shortbow_${name}"), bowColorHandler)
	val longbow = tint(pre(ItemDecoratableProjectileLauncher(getBowProps(), ProjectileType.ARROW, 4f, 60), "item_longbow_${name}"), bowColorHandler)

	/**
	 * A getter, so every read creates a new WoodTreeData.
	 */
	val plantData get() = WoodTreeData(this)
	/**
	 * A second featureSupplier call with false, separate from the instance given to the sapling.
	 */
	val feature = pre(featureSupplier(false, this), "feature_tree_${name}")



	/**
	 * Experience is scaled exactly, while nails are rounded up. At tier 2, nailPerPlank 4 with the
	 * fence multiplier 4/3 gives 5.33, which becomes 6.
	 */
	private fun construction(block: Block, exp: Double, nails: Double, multiplier: Double, prefab: Boolean = false) =
		block.addConstruction(level, exp * multiplier, "wood", ceil(nails * multiplier).toInt(), prefab)


	override fun postInit() {
		ItemValueMappers.addMapper{
			// Runs inside the mapper lambda, so log.value is read when the mapper runs, not during
			// postInit.
			planks.value = log.value * 8 / 40
		}


		shortbow.weapon(Skills.RANGED, usageLevel, 60, true) {
			// Tier 2 gives 11.197 + 4.1063 = 15.30, truncated to 15.
			this[EquipmentStats.accuracyRanged] = ((tierValue - 1) * 11.197 + 4.1063).toInt()
		}

		longbow.weapon(Skills.RANGED, usageLevel, 60, true) {
			// Uses a steeper slope and higher base than the shortbow; tier 2 gives 19.
			this[EquipmentStats.accuracyRanged] = ((tierValue - 1) * 13.197 + 6.1063).toInt()

		}
		shortbow.combatType = CombatTypes.ranged
		longbow.combatType = CombatTypes.ranged


		// Multipliers are relative to one plank. Slab 0.5, stairs 1.5, fence 4/3, and gate and
		// door 2; at tier 2 stairs earn 37.5 experience.
		val expPerPlank = experience * 0.5
		val nailPerPlank = tierValue * 2
		// Only planks are passed prefab as true; the other pieces use the default false.
		construction(planks, expPerPlank, nailPerPlank, 1.0, true)
		construction(slab, expPerPlank, nailPerPlank, 0.5)
		construction(stairs, expPerPlank, nailPerPlank, 1.5)
		construction(fence, expPerPlank, nailPerPlank, 4.0 / 3.0)
		construction(fence_gate, expPerPlank, nailPerPlank, 2.0)
		construction(door, expPerPlank, nailPerPlank, 2.0)

		addGuides()
	}

	private fun addGuides() {
		// The same requirement object is both set on log_gen and shown in the woodcutting guide,
		// so the guide matches the actual break check.
		val breakReq = SkillRequirements().require(Skills.WOODCUTTING, level, experience)
		log_gen.setBreakRequirement(breakReq)
		GuideHelper.addItemGuideFromRequirements(log.getStack(), breakReq, "woodcutting.logs")
		GuideHelper.addItemGuideFromRequirements(log.getStack(), log.lightRequirements, "firemaking.logs")
		GuideHelper.addItemGuideFromRequirements(fire.getStack(), fire.requirements, "cooking.fires")
		// The bow guides take the item plus a "wielding" key rather than a stack and requirement,
		// so they rely on the weapon setup earlier in postInit.
		GuideHelper.addItemGuideFromRequirements(shortbow, "wielding", "guide.ranged.category.shortbows")
		GuideHelper.addItemGuideFromRequirements(longbow, "wielding", "guide.ranged.category.longbows")
	}
}
