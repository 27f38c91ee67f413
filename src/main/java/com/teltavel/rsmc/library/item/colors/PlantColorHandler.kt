/*
 * Tints plants: blocks take their colour from the TileEntityFarming at their position, item stacks
 * only from the per-layer colours given to the constructor, and white 0xFFFFFF is the fallback.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

class PlantColorHandler(private vararg val colors: Int) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        if(world == null || pos == null) return 0xFFFFFF

        val tile = world.func_175625_s(pos) as? TileEntityFarming ?: return 0xFFFFFF
        // Dead wins over diseased; otherwise a layer past the end of colors, e.g. layer 2 with two
        // colours, gives white.
        return when {
            tile.isDead -> Colors.Plant.dead
            tile.isDiseased -> Colors.Plant.diseased
            else -> colors.getOrNull(layer) ?: 0xFFFFFF
        }
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }
}
