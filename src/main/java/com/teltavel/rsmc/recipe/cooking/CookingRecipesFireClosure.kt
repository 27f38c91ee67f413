/*
 * True only for a block state whose block is a BlockFire, which includes any subclass of it.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.BlockFire
import net.minecraft.block.BlockState

/** Cooks on a fire. */
internal object CookingRecipesFireClosure : (BlockState) -> Boolean {
    override fun invoke(state: BlockState): Boolean = state.func_177230_c() is BlockFire
}
