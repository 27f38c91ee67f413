/*
 * Describes a smelter recipe where input order does not matter. It matches when the non-empty
 * stacks in slots 0 to 2 pair one-to-one with the input list, by item and at least the required
 * count. Skill requirements decide access and are applied when the recipe completes. Cook time and
 * success rate are fixed when the recipe is built. Container-type inputs are used up through their
 * own item hook, and all other inputs go through a generic inventory manager.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.GenericInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraftforge.items.wrapper.InvWrapper
import kotlin.math.ceil
import kotlin.math.sqrt

class SmeltingShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val cookTime: Int = SmeltingRecipeManager.calculateCookTime(input),
    private val successRate: Double = 1.0,
) : ISmeltingRecipe {

    /**
     * Inputs form a near-square grid, for example 3 inputs give width ceil(sqrt 3) = 2 and height
     * ceil(3 / 2) = 2, while 5 inputs give 3 by 2.
     */
    override val width = ceil(sqrt(input.size.toDouble())).toInt()
    override val height = ceil(input.size.toDouble() / width).toInt()

    // Non-empty stacks from the three input slots
    private fun getItems(inventory: IInventory): List<ItemStack> {
        val items = mutableListOf<ItemStack>()
        for (i in 0 until 3) {
            val item = inventory.getStackInSlot(i)
            if (!item.isEmpty) items.add(item)
        }
        return items
    }

    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    override fun matches(inventory: IInventory): Boolean {
        val items = getItems(inventory).toMutableList()

        // Rejects extra or missing stacks up front, so three filled slots never match a two-input
        // recipe.
        if (items.size != this.input.size) return false

        for (input in this.input) {
            val match = items.find { it.item == input.item && it.count >= input.count } ?: return false
            // Removing the matched stack stops one stack from satisfying two entries, so two
            // entries of the same item need two separate stacks.
            items.remove(match)
        }

        return items.isEmpty()
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        // Each result is a fresh copy, so callers can change the returned stacks without altering
        // the recipe's stored output.
        return output.map { it.copy() }.toTypedArray()
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun consumeInputs(inv: IInventory) {
        for (input in this.input) {
            val item = findItem(inv, input)

            // Only the first slot holding that item is used, and its count is not checked here.
            if (item != null) {
                (item.item as? SpecialContainerItem)?.useContainerItem(item)
            }
        }

        val invManager = GenericInventoryManager(InvWrapper(inv))
        // Consume everything else normally
        input.filter { it.item !is SpecialContainerItem }.forEach {
            invManager.consumeItem(it)
        }
    }

    private fun findItem(inv: IInventory, item: ItemStack): ItemStack? =
        (0..2).map { inv.getStackInSlot(it) }.find { !it.isEmpty && it.item == item.item }

    override fun getCookTime(inv: IInventory, player: PlayerEntity): Int {
        return cookTime
    }

    override fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double {
        return successRate
    }
}
