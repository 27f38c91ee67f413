/*
 * Feeds each registered anvil recipe's input and output pair into the item value mapper.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.util.ItemValueMappers

internal object AnvilRecipeManagerClosure5 : () -> Unit {
    override fun invoke() {
        AnvilRecipeManager.recipes.forEach {
            ItemValueMappers.doRecipeMapping(it.input, it.output)
        }
    }

}
