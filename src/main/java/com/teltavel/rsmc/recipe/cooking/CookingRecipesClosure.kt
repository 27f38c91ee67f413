/*
 * Passes each cooking recipe's inputs and outputs, over all CookingRecipes.recipes values, to
 * ItemValueMappers.doRecipeMapping.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.util.ItemValueMappers

internal object CookingRecipesClosure : () -> Unit {
    override fun invoke() {
        CookingRecipes.recipes.values.forEach {
            ItemValueMappers.doRecipeMapping(it.inputs, it.outputs)
        }
    }

}
