/*
 * Describes a farming patch and checks the blocks under a plant against it. The patch is either a
 * single ground block or a 3 by 3 square with the ground in the middle and the border around it.
 * The layout shown in the guide matches that shape.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemFactories

import net.minecraft.block.Block
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** A plant on [ground], the ground ringed by [border] blocks (no ring when [border] is null). */
class BorderedPatch(private val ground: Block, private val border: Block? = null) : FarmingPatch {

    override val width: Int = if (border == null) 1 else 3

    override val height: Int = width

    override val layout: Array<Array<ItemStack>> = if (border == null) arrayOf(arrayOf(getStack(ground))) else {
        val ring = arrayOf(getStack(border))
        // The nine cells are read row by row, and index 4, the middle cell, is the ground.
        arrayOf(ring, ring, ring, ring, arrayOf(getStack(ground)), ring, ring, ring, ring)
    }

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        val below = pos.func_177977_b()
        // Compost laid on the ground (PlantBoosters) stands for it
        val under = world.func_180495_p(below).func_177230_c()
        if (under != ground && under !in ItemFactories.compostBlocks) return false
        if (border == null) return true
        // All eight neighbours of the block under the plant, at the same height, must be the
        // border block.
        for (x in -1..1) {
            for (z in -1..1) {
                if (x == 0 && z == 0) continue
                if (world.func_180495_p(below.func_177982_a(x, 0, z)).func_177230_c() != border) return false
            }
        }
        return true
    }
}
