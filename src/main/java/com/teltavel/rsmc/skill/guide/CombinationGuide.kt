package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.item.ItemStack

/**
 * A guide row for items combined in the inventory: shown like a recipe with its inputs in one row
 */
class CombinationGuide(inputs: Array<ItemStack>, output: ItemStack, level: Int) :
    Guide by RecipeGuide(CombinationRecipeView(inputs, output), "guide.recipe.combination", level, output) {

    /**
     * Puts the inputs in one row as wide as there are inputs, so RecipeGuide can draw them like
     * any recipe.
     */
    private class CombinationRecipeView(override val input: Array<ItemStack>, output: ItemStack) : RSMCRecipe {
        override val output = arrayOf(output)
        override val width = input.size
        override val height = 1
    }
}
