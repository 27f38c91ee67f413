/*
 * Tests a state's block against BlockRange with is, so subclasses of BlockRange pass too.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.BlockRange
import net.minecraft.block.BlockState

/** Cooks on a range. */
internal object CookingRecipesRangeClosure : (BlockState) -> Boolean {
    override fun invoke(state: BlockState): Boolean = state.func_177230_c() is BlockRange
}
