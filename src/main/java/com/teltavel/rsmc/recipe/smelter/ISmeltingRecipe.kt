package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A recipe the smelter runs on its input slots
 */
interface ISmeltingRecipe : RSMCRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean

    /**
     * True when the input slots hold what the recipe needs.
     */
    fun matches(inventory: IInventory): Boolean

    fun getCraftingResult(inventory: IInventory): Array<ItemStack>

    fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity)

    /**
     * Removes the recipe's inputs from inv. This is a separate step from onRecipeCompleted.
     */
    fun consumeInputs(inv: IInventory)

    /** Ticks the smelter takes to finish the recipe */
    fun getCookTime(inv: IInventory, player: PlayerEntity): Int

    /** Chance from 0 to 1 that the recipe gives its output */
    fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double
}
