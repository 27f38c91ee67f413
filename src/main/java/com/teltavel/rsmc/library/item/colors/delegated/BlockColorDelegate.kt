package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** The colour a block is tinted with on each layer; the item form tints the block's item. */
interface BlockColorDelegate : ItemColorDelegate {
    /**
     * World and pos are nullable, so a tint must still be returned without them.
     */
    fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int
}
