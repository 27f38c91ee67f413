/*
 * Models a picked crop that grows back. On harvest it passes the seedDrops result to autoInject,
 * and it calls removeCompost only when world.field_72995_K is false. Random ticks call grow, which
 * first changes the block's sapling stage and later replaces the block with the one fullBlock
 * supplies.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.SaplingBlock
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.state.StateContainer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

open class BlockPickedCrop(
    properties: Properties,
    private val seedDrops: DropProvider,
    private val fullBlock: () -> Block
) : Block(properties) {
    init {
        // The default state has stage 0, so a newly placed block takes the first branch of grow.
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(SaplingBlock.field_176479_b, 0))
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(SaplingBlock.field_176479_b)
    }

    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_180657_a(
        world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack
    ) {
        val items = seedDrops.getDrops(player, world, pos, state)
        autoInject(world, player, pos, state, items)
        // autoInject above runs whatever world.field_72995_K holds, but removeCompost runs only
        // when it is false.
        if (world.field_72995_K) return
        removeCompost(world, pos)
    }

    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, random: Random) {
        if (!world.isAreaLoaded(pos, 1)) return
        // Growth needs a func_201696_r reading of at least 9 at the block above, and then a 1 in 7
        // roll on each tick.
        if (world.func_201696_r(pos.func_177984_a()) >= 9) {
            if (random.nextInt(7) == 0) grow(world, pos, state)
        }
    }

    fun grow(world: World, pos: BlockPos, state: BlockState) {
        val stage = state.func_177229_b(SaplingBlock.field_176479_b)
        val newState = if (stage != null && stage == 0) {
            state.func_177231_a(SaplingBlock.field_176479_b)
        } else {
            // fullBlock is called here and not at construction, so the target block only has to
            // exist by the time a grow reaches this branch.
            fullBlock().func_176223_P()
        }

        world.func_180501_a(pos, newState, 2)
    }
}
