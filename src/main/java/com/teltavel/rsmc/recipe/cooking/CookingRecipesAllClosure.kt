package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.CookingUtility
import net.minecraft.block.BlockState

/** Cooks on any cooking station (a fire or a range). */
internal object CookingRecipesAllClosure : (BlockState) -> Boolean {
    /**
     * Matches any block whose type is a CookingUtility, subclasses included.
     */
    override fun invoke(state: BlockState): Boolean = state.func_177230_c() is CookingUtility
}
