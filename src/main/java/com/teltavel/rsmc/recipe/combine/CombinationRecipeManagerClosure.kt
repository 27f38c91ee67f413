/*
 * When invoked, passes every input-output pair in CombinationRecipeManager.recipeMappings, in list
 * order, to ItemValueMappers.doRecipeMapping.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.util.ItemValueMappers

internal object CombinationRecipeManagerClosure : () -> Unit {
    override fun invoke() {
        CombinationRecipeManager.recipeMappings.forEach {
            ItemValueMappers.doRecipeMapping(it.first, it.second)
        }
    }
}
