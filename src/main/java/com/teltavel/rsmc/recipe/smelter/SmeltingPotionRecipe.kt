/*
 * Defines a single smelter recipe that turns one potion into one empty vial. Matching and
 * consuming both read only the first three inventory slots, through getItems. Any player may use
 * it. The cook time is 20 and the success rate is 1.0. Nothing extra happens when the recipe
 * completes.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

object SmeltingPotionRecipe : ISmeltingRecipe {

    override val width = 1
    override val height = 1
    override val input = arrayOf(ItemLibrary.item_potion_4.getStack())
    override val output = arrayOf(ItemLibrary.item_empty_vial.getStack())

    // Non-empty stacks from the first three slots
    private fun getItems(inventory: IInventory) = ArrayList<ItemStack>().also {
        for (i in 0 until 3) {
            val stack = inventory.func_70301_a(i)
            if (!stack.func_190926_b()) {
                it.add(stack)
            }
        }
    }

    override fun canPlayerAccess(player: PlayerEntity) = true

    /**
     * A match needs exactly one non-empty stack in those slots, and it must be an ItemPotion. Two
     * potions, or a potion plus any other item, give two stacks and no match.
     */
    override fun matches(inventory: IInventory): Boolean {
        val items = getItems(inventory)
        if (items.size == 1) {
            return items.any { it.func_77973_b() is ItemPotion }
        }
        return false
    }

    /**
     * Builds a new array with one entry per output template, so the result is not the shared
     * output array itself.
     */
    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        return Array(output.size) {
            output[it].func_77946_l()
        }
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {

    }

    /**
     * Lowers the first potion stack found in the three slots by one. If no potion is present,
     * nothing changes.
     */
    override fun consumeInputs(inv: IInventory) {
        val items = getItems(inv)
        val stack = items.firstOrNull { it.func_77973_b() is ItemPotion }
        if (stack != null) {
            stack.func_190920_e(stack.func_190916_E() - 1)
            return
        }
    }

    override fun getCookTime(inv: IInventory, player: PlayerEntity) = 20

    override fun getSuccessRate(inv: IInventory, player: PlayerEntity) = 1.0

}
