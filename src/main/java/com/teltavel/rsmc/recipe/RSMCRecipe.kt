package com.teltavel.rsmc.recipe

import net.minecraft.item.ItemStack

/**
 * A recipe shown in the skill guides: its inputs laid out [width] by [height], and its outputs
 */
interface RSMCRecipe {
    val input: Array<ItemStack>
    val output: Array<ItemStack>
    /**
     * Together with height, this gives the grid size the guides lay input out in.
     */
    val width: Int
    val height: Int
}
