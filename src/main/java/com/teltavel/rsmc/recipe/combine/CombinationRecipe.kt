package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * A recipe made by clicking the [active] stack (on the cursor) onto the [passive] one
 */
interface CombinationRecipe {
    /**
     * The recipe's active stack first, then its passive one.
     */
    val inputs: Pair<ItemStack, ItemStack>
    val outputs: Array<ItemStack>
    val craftTime: Long

    fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean

    fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean

    /**
     * Only builds the result and leaves the stacks as they are. onRecipeCompleted does the
     * consuming.
     */
    fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack>

    /** Consumes the inputs and gives the experience */
    fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity)
}
