/*
 * Builds an equipment screen whose slots are added in a fixed order: five equipment slots backed
 * by the equipment inventory (ids 0-4), five backed by the player inventory (5-9), a display of
 * the selected hotbar item (10), the player inventory from id 11, then two fighting-style buttons.
 * Clicks pass through the custom click handler, which handles buttons and item combining and
 * guards the held hotbar item before falling back to default behaviour. Shift-clicks move stacks
 * between the equipment ids 0-9 and the player ids from 11. Closing the screen on the server
 * broadcasts the player's data.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.data.Equipment
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.network.PacketDistributor

class ContainerEquipment(
	windowId: Int,
	private val playerInventory: PlayerInventory,
	val equipment: Equipment) : Container(ContainerRegistry.equipment, windowId) {
	
	// Fighting style buttons
	private val fightingStylePrev: SlotButton
	private val fightingStyleNext: SlotButton

	init {
		// The button's lambda steps the fighting style back by one, and the next button steps it
		// forward by one.
		fightingStylePrev = SlotButton(equipment.inventory, -1, 8, 133) {
			equipment.cycleFightingStyle(-1)
		}
		
		fightingStyleNext = SlotButton(equipment.inventory, -2, 152, 133) {
			equipment.cycleFightingStyle(1)
		}
		
		// Runs after both buttons are assigned, because initSlots adds them as slots.
		initSlots()
	}

	/**
	 * Adds the equipment slots, the selected hotbar item, the player inventory and the fighting style buttons.
	 */
	private fun initSlots() {
		val player = playerInventory.field_70458_d

		// Equipment
		func_75146_a(SlotTextured(equipment.inventory, 8, 38, player, EquipmentSlot.CAPE))
		// Each slot's inventory index comes from its EquipmentSlot, not from the order it is added
		// here.
		func_75146_a(SlotTextured(equipment.inventory, 56, 110, player, EquipmentSlot.GLOVES))
		func_75146_a(SlotTextured(equipment.inventory, 32, 38, player, EquipmentSlot.NECK))
		func_75146_a(SlotTextured(equipment.inventory, 8, 62, player, EquipmentSlot.HAND))
		func_75146_a(SlotTextured(equipment.inventory, 56, 38, player, EquipmentSlot.AMMO))

		// Equipment
		func_75146_a(SlotTextured(playerInventory, 32, 110, player, EquipmentSlot.FEET))
		func_75146_a(SlotTextured(playerInventory, 32, 86, player, EquipmentSlot.LEGS))
		func_75146_a(SlotTextured(playerInventory, 32, 62, player, EquipmentSlot.CHEST))
		func_75146_a(SlotTextured(playerInventory, 32, 14, player, EquipmentSlot.HEAD))
		func_75146_a(SlotTextured(playerInventory, 56, 62, player, EquipmentSlot.OFFHAND))

		// Selected hotbar item
		func_75146_a(SlotVisual(playerInventory, playerInventory.field_70461_c, 8, 110))

		//Player inventory
		addPlayerSlots(playerInventory, 8, 162, ContainerEquipmentInitSlotsClosure(this))
		
		func_75146_a(fightingStylePrev)
		func_75146_a(fightingStyleNext)

		func_75142_b()
	}

	/**
	 * Lets the closure passed to addPlayerSlots add slots through the protected add method.
	 */
	internal fun addSlot(slot: Slot): Slot = func_75146_a(slot)

	/**
	 * Always true, so the screen never closes itself because of distance or state.
	 */
	override fun func_75145_c(player: PlayerEntity): Boolean {
		return true
	}

	/* Buttons, the selected hotbar item and item combining are handled
	 * before the default click behaviour.
	 */
	override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
		// A click outside the window keeps the default behaviour.
		if (slotId == -999) {
			return super.func_184996_a(slotId, dragType, clickTypeIn, player)
		}
		// Ids outside the slot list are ignored and return an empty stack.
		if (slotId < 0 || slotId >= field_75151_b.size) {
			return ItemStack.field_190927_a
		} else {
			val slot: Slot = func_75139_a(slotId)
			if (slot is SlotButton) {
				slot.onClick()
				return ItemStack.field_190927_a
			}
			// The stack in the selected hotbar slot cannot be shift-clicked or drag-split here.
			if (slot.field_75224_c == playerInventory) {
				if (slot.slotIndex == playerInventory.field_70461_c) {
					if (clickTypeIn == ClickType.QUICK_MOVE || clickTypeIn == ClickType.QUICK_CRAFT) {
						return ItemStack.field_190927_a
					}
				}
			}

			// Combining only applies to a first-button click on a main inventory slot; with 36
			// main slots that is ids 11 to 46.
			if (dragType == 0 && slotId in 11 until 11 + playerInventory.field_70462_a.size) {
				if (tryCombineItems(slot, player)) {
					return ItemStack.field_190927_a
				}
			}

			return super.func_184996_a(slotId, dragType, clickTypeIn, player)
		}
	}

	/**
	 * Uses the clicked stack as passive and the cursor stack as active; returns true whenever a
	 * recipe matched, even if the craft event was cancelled, so the click is consumed either way.
	 */
	private fun tryCombineItems(slot: Slot, player: PlayerEntity): Boolean {
		val passive = slot.func_75211_c()
		if (passive.func_190926_b()) return false
		val active = playerInventory.func_70445_o()
		if (active.func_190926_b()) return false

		val inv = PlayerInventoryManager(player)
		val recipe = CombinationRecipeManager.findMatchingRecipe(player, active, passive, inv) ?: return false

		val event = CraftItemEvent(player, RecipeType.ARTISAN, recipe.getCraftingResult(active, passive, inv, player))
		// A cancelled event stops the craft but still counts as handled.
		if (MinecraftForge.EVENT_BUS.post(event)) return true

		recipe.onRecipeCompleted(active, passive, inv, player)
		// Outputs are taken from the event, so listeners can change what the player receives.
		event.output.forEach { inv.addItem(it) }
		func_75142_b()

		return true
	}

	override fun func_75134_a(player: PlayerEntity) {
		super.func_75134_a(player)

		// Only the server sends the player's id and data to all clients.
		if (!player.field_70170_p.field_72995_K) {
			RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPlayerDataMessage(player.func_145782_y(), player.rsmc))
		}
	}

	/**
	 * Returns a copy of the moved stack, or an empty stack when nothing moved.
	 */
	override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
		val slot = func_75139_a(slotIndex)
		val stack = slot.func_75211_c()

		if (stack.func_190926_b()) return ItemStack.field_190927_a

		val copy = stack.func_77946_l()

		// Equipment slots move into the player inventory, player inventory slots into the equipment
		when (slotIndex) {
			in 0 until 10 -> {
				// Equipment stacks go into ids 11 through 46, since the end index is exclusive.
				if (!func_75135_a(stack, 11, 47, false)) return ItemStack.field_190927_a
				slot.func_75220_a(stack, copy)
			}
			// Slot 10 matches neither branch, so its stack stays put and the count check below
			// returns empty.
			!in 0..10 -> {
				if (!func_75135_a(stack, 0, 10, false)) return ItemStack.field_190927_a
				slot.func_75220_a(stack, copy)
			}
		}

		// A fully moved stack clears the slot; otherwise the slot is marked changed.
		if (stack.func_190916_E() == 0) {
			slot.func_75215_d(ItemStack.field_190927_a)
		} else {
			slot.func_75218_e()
		}
		// An unchanged count means nothing moved, and the empty result tells the caller to stop.
		if (stack.func_190916_E() == copy.func_190916_E()) return ItemStack.field_190927_a
		slot.func_190901_a(player, stack)
		return copy
	}

	/**
	 * An equipment slot whose background texture and stack limit come from its EquipmentSlot.
	 */
	private class SlotTextured(inv: IInventory,
	                           x: Int,
	                           y: Int,
	                           private val player: PlayerEntity,
	                           private val equipmentSlot: EquipmentSlot) : Slot(inv, equipmentSlot.index, x, y) {

		override fun func_178171_c(): String? {
			return equipmentSlot.texture
		}

		override fun func_75219_a(): Int {
			return equipmentSlot.maxCount
		}

		/**
		 * Accepts a stack only if the slot type allows it and, when the item has equipment
		 * details, the player meets its requirements; items without details are accepted.
		 */
		override fun func_75214_a(stack: ItemStack): Boolean {
			if (equipmentSlot.isValid(stack)) {
				val equipment = stack.equipmentDetails
				return if (equipment != null) {
					equipment.getEquipRequirements(stack).canAccess(player)
				} else true
			}
			return false
		}
	}

}
