/*
 * Implements a rune altar block that crafts runes from essence or charges orbs, depending on what
 * the player holds when using it. A main-hand use checks both hands for essence: essence leads to
 * craftRunes, anything else leads to chargeOrb with the main-hand stack, which may be a
 * SpellCaster. Both paths check skill requirements first. Each path then reads a per-player
 * cooldown key, posts a cancellable Forge event and stores the next allowed time. Only after that,
 * and only when world.field_72995_K is false, do they change the inventory.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.ChargeOrbEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.Random
import kotlin.math.min

import net.minecraft.block.Block
import net.minecraft.block.Block.Properties
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

/** The altar used to craft runes */
class BlockRuneAltar(
	properties: Properties,
	private val craftingRequirement: SkillRequirements,
	private val levelForMultiple: Int,
	private val chargingRequirement: SkillRequirements,
	val runeKit: RuneItemKit,
) : Block(properties) {
	/**
	 * ORB_MAIN_RUNE and ORB_COSMIC_RUNE are the default rune counts for one orb charge. SHAPE
	 * spans x and z from -0.5 to 1.5 and y from 0 to 1, a box half a block wider than the block on
	 * each horizontal side.
	 */
	companion object {
		const val ORB_MAIN_RUNE = 32
		const val ORB_COSMIC_RUNE = 4
		private val SHAPE = VoxelShapes.func_197873_a(-0.5, 0.0, -0.5, 1.5, 1.0, 1.5)
	}

	// Rendering
	override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED
	/**
	 * Each shape override here returns the same SHAPE, whatever the state or position.
	 */
	override fun func_220053_a(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape = SHAPE
	override fun func_196247_c(state: BlockState, worldIn: IBlockReader, pos: BlockPos): VoxelShape = SHAPE
	override fun func_199600_g(state: BlockState, worldIn: IBlockReader, pos: BlockPos): VoxelShape = SHAPE
	override fun func_220071_b(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape = SHAPE


	/**
	 * Returns false for off-hand calls, so a click is handled once, through the main hand. Because
	 * essence in either hand selects crafting, a wand in the main hand still crafts if the off
	 * hand holds essence.
	 */
	override fun func_220051_a(
		state: BlockState,
		world: net.minecraft.world.World,
		pos: BlockPos,
		player: PlayerEntity,
		hand: Hand,
		hit: BlockRayTraceResult
	): Boolean {
		if (hand != Hand.MAIN_HAND) return false
		val stack = getActiveEssence(player)
		return if (stack.func_77973_b() == ItemLibrary.item_rune_essence) craftRunes(world, player)
		else chargeOrb(world, player, stack)
	}

	/**
	 * Prefers main-hand essence, then off-hand essence. If neither hand holds essence it falls
	 * back to the main-hand stack, so chargeOrb receives whatever the main hand holds.
	 */
	private fun getActiveEssence(player: PlayerEntity): ItemStack {
		val mainHandStack = player.func_184586_b(Hand.MAIN_HAND)
		return when {
			mainHandStack.func_77973_b() == ItemLibrary.item_rune_essence -> mainHandStack
			else -> {
				val offHandStack = player.func_184586_b(Hand.OFF_HAND)
				return when {
					offHandStack.func_77973_b() == ItemLibrary.item_rune_essence -> offHandStack
					else -> mainHandStack
				}
			}
		}
	}

	/**
	 * Merges counts by item. For an altar whose kit rune is the cosmic rune, the result is one
	 * entry of 32 + 4 = 36.
	 */
	private fun getChargingRunes(mainRuneCount: Int, cosmicRuneCount: Int): Map<Item, Int> = hashMapOf(
		runeKit.rune to mainRuneCount
	).apply {
		val key = ItemLibrary.kit_cosmic.rune
		this[key] = (this[key] ?: 0) + cosmicRuneCount
	}

	/**
	 * Every branch returns true, so a use is reported as handled even when charging fails.
	 */
	private fun chargeOrb(world: net.minecraft.world.World, player: PlayerEntity, stack: ItemStack): Boolean {
		val inv = PlayerInventoryManager(player)
		val uncharged = getStack(ItemLibrary.item_orb_uncharged)
		if (!inv.hasItem(uncharged)) {
			// The need-orb message is skipped whenever useCooldown returns true for the key
			// lastFailureNotify.
			if (player.useCooldown("lastFailureNotify", 80)) return true
			sendMessage(player, "info.charging.need_orb", world)
			return true
		}

		// Check the requirement to charge
		if (!chargingRequirement.checkAndNotify(player)) {
			return true
		}

		// For wands which have additional requirements
		val castingWand = stack.func_77973_b() as? SpellCaster
		if (castingWand != null) {
			val castingReq = castingWand.getRequirements(stack)
			if (!castingReq.checkAndNotify(player)) {
				return true
			}
		}

		// Check for runes to charge with
		val runesToConsume = getChargingRunes(ORB_MAIN_RUNE, ORB_COSMIC_RUNE)
		val runeStacks = runesToConsume.keys.map { getStack(it) }.toMutableList()
		// The wand may change runeStacks in place. Stacks it removes are neither checked nor
		// consumed below.
		castingWand?.reduceRunes(stack, player, runeStacks)
		for (reqStack in runeStacks) {
			// The required count comes from the map by item, not from the stack's size. Items with
			// no map entry are skipped.
			if (!inv.hasItem(reqStack, runesToConsume[reqStack.func_77973_b()] ?: continue)) {
				if (world.field_72995_K)
					player.func_145747_a(TranslationTextComponent("info.charging.need_runes", reqStack.func_200301_q()))
				return true
			}
		}

		// Event handling
		val evt = player.rsmc.let {
			val lastChargeKey = "lastOrbCharge"
			val time = player.field_70170_p.func_82737_E()
			return@let if (player.getCooldown(lastChargeKey) > time) null else {
				ChargeOrbEvent(
					player,
					1,
					ORB_MAIN_RUNE,
					ORB_COSMIC_RUNE,
					it.skills.getSkill(Skills.MAGIC).getCooldown(80)
				).takeUnless { event -> MinecraftForge.EVENT_BUS.post(event) }
					?.also { event -> player.setCooldown(lastChargeKey, time + event.cooldown) }
			}
		}
		evt ?: return true
		if (world.field_72995_K) return true

		// Consume orbs
		chargingRequirement.applyAll(player)
		// Adds event.chargedOrb charged orbs, 1 unless a handler changed it, and removes one
		// uncharged orb.
		inv.addItem(stack(this.runeKit.orb, evt.chargedOrb))
		inv.consumeItem(uncharged)

		// Consume runes
		val newRunesToConsume = getChargingRunes(evt.otherRunes, evt.cosmicRunes) // In case the event has modified them
		for (key in runeStacks) {
			inv.consumeItem(key, newRunesToConsume[key.func_77973_b()] ?: continue)
		}
		if (castingWand != null) {
			stack.func_222118_a(1, player, BlockRuneAltarChargeOrbClosure2)
		}
		return true
	}

	/**
	 * Computes floor(level / levelForMultiple) + 1. For level 25 and levelForMultiple 11, that
	 * gives 3.
	 */
	private fun getBaseMultiplier(player: PlayerEntity) =
		Math.floor((player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel) / levelForMultiple.toDouble()).toInt() + 1

	/**
	 * Returns half the fraction of progress from the previous multiplier threshold to the next
	 * one, giving a value between 0 and 0.5. For level 25 and levelForMultiple 11, the range runs
	 * from 22 to 33, giving 0.5 * 3 / 11 ≈ 0.136. Below the first threshold the range starts at
	 * the crafting requirement's level instead.
	 */
	private fun getPartialChance(player: PlayerEntity): Double {
		val level = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel
		val baseMultiplier = getBaseMultiplier(player)
		val nextMultiplier = if (level < levelForMultiple) levelForMultiple else (baseMultiplier * levelForMultiple)
		val prevMultiplier = when {
			level < levelForMultiple -> craftingRequirement.level
			else -> nextMultiplier - levelForMultiple
		}
		val levelsIntoRange = level - prevMultiplier
		val range = nextMultiplier - prevMultiplier
		return 0.5 * levelsIntoRange / range
	}

	/**
	 * Each essence yields baseMultiplier runes plus one extra with probability partialChance. For
	 * 10 essence at a base of 3, that gives 30 to 40 runes.
	 */
	private fun getAmountOfRunes(essence: Int, player: PlayerEntity, rand: Random): Int {
		val baseMultiplier = getBaseMultiplier(player)
		var amountOfRunes = essence * baseMultiplier
		val partialChance = getPartialChance(player)
		for (x in 0 until essence) {
			if (rand.nextDouble() < partialChance) amountOfRunes++
		}
		return amountOfRunes
	}

	/**
	 * Returns false when the requirement fails, the cooldown is active or the event is cancelled.
	 */
	private fun craftRunes(world: net.minecraft.world.World, player: PlayerEntity): Boolean {
		if (!craftingRequirement.checkAndNotify(player)) {
			return false
		}

		val event = player.rsmc.let {
			val lastRuneCraftKey = "lastRuneCraft"
			val time = player.field_70170_p.func_82737_E()
			return@let when{
				player.getCooldown(lastRuneCraftKey) > time -> null
				else -> {
					val level = it.skills.get(Skills.RUNECRAFTING).effectiveLevel
					// Integer division makes the cap step every 20 levels: level 45 allows 4 * 3 =
					// 12 essence.
					val amount = 4 * (level / 20 + 1)
					RuneCraftEvent(
						player,
						getStack(runeKit.rune),
						amount,
						it.skills.getSkill(Skills.RUNECRAFTING).getCooldown(80)
					).takeUnless { craftEvent -> MinecraftForge.EVENT_BUS.post(craftEvent) }
						?.also { craftEvent -> player.setCooldown(lastRuneCraftKey, time + craftEvent.cooldown) }
				}
			}
		}
		event ?: return false
		if (world.field_72995_K) return true

		// Determine how much essence to use
		val inv = PlayerInventoryManager(player)
		val essenceStack = getStack(ItemLibrary.item_rune_essence)
		// At most event.amount essence is used, and never more than the inventory holds.
		val maxEssence = min(inv.getCount(essenceStack), event.amount)
		craftingRequirement.applyAll(player, maxEssence)

		// Produce runes
		var remainRunes = getAmountOfRunes(maxEssence, player, world.field_73012_v)
		// Adds the runes in stacks of at most 64, so 150 runes arrive as 64, 64 and 22.
		while (remainRunes > 0) {
			inv.addItem(stack(runeKit.rune, min(remainRunes, 64)).also { remainRunes -= it.func_190916_E() })
		}

		// Consume essence
		inv.consumeItem(essenceStack, maxEssence)
		return true
	}
}
