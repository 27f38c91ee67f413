/*
 * Returns white (0xFFFFFF) for every layer of both the block and the item form, ignoring state,
 * world and position, so texture colours pass through unchanged.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** Fires keep the colours of their texture. */
object FireColorHandler : BlockColorDelegate {
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int) = 0xFFFFFF

    override fun getColor(stack: ItemStack, layer: Int) = 0xFFFFFF
}
