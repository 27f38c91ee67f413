/*
 * Makes a BlockCrop that lives in fluid and passes requirements, both drop providers and the
 * picked-block factory straight to BlockCrop. It reports Fluids.field_204546_a as its fluid and
 * needs that fluid at its own position and the one above before BlockCrop's own check applies. It
 * answers false to both ILiquidContainer methods for any input.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.skill.SkillRequirements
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

class BlockPlantSeaweed(
    properties: Properties,
    requirements: SkillRequirements,
    harvestDrops: DropProvider,
    pickDrops: DropProvider,
    pickedBlock: () -> Block
) : BlockCrop(properties, requirements, harvestDrops, pickDrops, pickedBlock), ILiquidContainer {
    override fun func_204507_t(state: BlockState): IFluidState {
        return Fluids.field_204546_a.func_207204_a(false)
    }

    override fun func_196260_a(state: BlockState, world: IWorldReader, pos: BlockPos): Boolean {
        val fluidAt = world.func_204610_c(pos)
        if (!fluidAt.func_206886_c().func_207187_a(Fluids.field_204546_a)) return false
        val fluidAbove = world.func_204610_c(pos.func_177984_a())
        // Both fluid checks must pass before super is asked. If either position holds another
        // fluid, the result is false whatever BlockCrop would allow.
        if (!fluidAbove.func_206886_c().func_207187_a(Fluids.field_204546_a)) return false
        return super.func_196260_a(state, world, pos)
    }

    override fun func_204510_a(
        worldIn: IBlockReader,
        pos: BlockPos,
        state: BlockState,
        fluidIn: Fluid
    ): Boolean {
        return false
    }

    override fun func_204509_a(
        worldIn: IWorld,
        pos: BlockPos,
        state: BlockState,
        fluidStateIn: IFluidState
    ): Boolean {
        return false
    }
}
