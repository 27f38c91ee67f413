package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack

/**
 * A Cooking guide row: the cooked item, its Cooking level, and in the tooltip where it cooks ([type]: any, fire, range) and from what
 */
class CookingGuide(recipe: CookingRecipe, type: String) :
    Guide by RecipeGuide(
        CookingRecipeView(recipe.inputs, recipe.outputs),
        "guide.cooking.type.$type",
        recipe.requirements.getRequirement(Skills.COOKING)?.level ?: 0,
        recipe.outputs.first()
    ) {

    /**
     * Every input goes in a single row as wide as there are inputs, and all of the recipe's
     * outputs are kept.
     */
    private class CookingRecipeView(override val input: Array<ItemStack>, override val output: Array<ItemStack>) : RSMCRecipe {
        override val width = input.size
        override val height = 1
    }
}
