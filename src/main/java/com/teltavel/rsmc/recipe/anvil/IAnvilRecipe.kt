package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A recipe the smithing anvil runs on its 3x3 grid; it is done after [getRequiredHits] hammer hits
 */
interface IAnvilRecipe : RSMCRecipe {
    /**
     * AnvilRecipeManager asks this before matches and skips the recipe when it is false.
     */
    fun canPlayerAccess(player: PlayerEntity): Boolean

    fun matches(inventory: IInventory): Boolean

    fun getCraftingResult(inventory: IInventory): Array<ItemStack>

    fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity)

    /**
     * Hits needed for what is in the grid at the moment.
     */
    fun getRequiredHits(inv: IInventory): Int
}
