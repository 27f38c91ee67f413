/*
 * Adapts the picked crop to sit inside fluid. It reports Fluids.field_204546_a as its fluid and
 * accepts a position only when that fluid fills both it and the block above. It answers false to
 * both ILiquidContainer methods. Its random tick drops the parent's func_201696_r threshold, so
 * only the 1 in 7 roll remains.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.ILiquidContainer
import net.minecraft.fluid.Fluid
import net.minecraft.fluid.Fluids
import net.minecraft.fluid.IFluidState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.IWorld
import net.minecraft.world.IWorldReader
import net.minecraft.world.World
import java.util.Random

/**
 * A picked crop version of [BlockPlantSeaweed].
 */
class BlockPlantPickedSeaweed(
    properties: Properties,
    seedDrops: DropProvider,
    fruitingBlock: () -> Block
) : BlockPickedCrop(properties, seedDrops, fruitingBlock), ILiquidContainer {

    override fun func_204507_t(state: BlockState): IFluidState {
        return Fluids.field_204546_a.func_207204_a(false)
    }

    override fun func_196260_a(state: BlockState, world: IWorldReader, pos: BlockPos): Boolean {
        val fluidAt = world.func_204610_c(pos)
        // For example, with the fluid at pos but a different one above, the second check returns
        // false and the parent's rule is never consulted.
        if (!fluidAt.func_206886_c().func_207187_a(Fluids.field_204546_a)) return false
        val fluidAbove = world.func_204610_c(pos.func_177984_a())
        if (!fluidAbove.func_206886_c().func_207187_a(Fluids.field_204546_a)) return false
        return super.func_196260_a(state, world, pos)
    }

    /**
     * This overrides BlockPickedCrop's tick, so growth no longer depends on the func_201696_r
     * value above.
     */
    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, random: Random) {
        if (!world.isAreaLoaded(pos, 1)) return
        if (random.nextInt(7) == 0) {
            grow(world, pos, state)
        }
    }

    override fun func_204510_a(worldIn: IBlockReader, pos: BlockPos, state: BlockState, fluidIn: Fluid): Boolean = false

    override fun func_204509_a(worldIn: IWorld, pos: BlockPos, state: BlockState, fluidStateIn: IFluidState): Boolean = false
}
