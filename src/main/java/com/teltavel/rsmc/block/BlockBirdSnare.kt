/*
 * Defines a snare block that always carries a TileEntityBirdSnare. Placement hands the placer to
 * that tile entity, and both the value from func_180647_a and taking the catch go through it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.world.IBlockReader
import net.minecraft.world.IWorldReader
import net.minecraft.world.World

class BlockBirdSnare(properties: Block.Properties) : BlockAutoInject(properties) {

    override fun func_180633_a(
        world: World,
        pos: BlockPos,
        state: BlockState,
        placer: LivingEntity?,
        stack: ItemStack
    ) {
        // With no placer there is no owner to record, so the snare is left uninitialized.
        if (placer == null) return

        // Returns without doing anything if the tile entity at pos is missing or of another type.
        val snare = world.func_175625_s(pos) as? TileEntityBirdSnare ?: return

        snare.init(placer)
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityBirdSnare()
    }

    override fun func_180647_a(
        state: BlockState,
        player: PlayerEntity,
        world: IBlockReader,
        pos: BlockPos
    ): Float {
        // With no snare at pos, the superclass value is used unchanged. With one, a player for
        // whom isOwner is false gets -1.0F, and the owner gets the superclass value.
        return when (val snare = world.func_175625_s(pos) as? TileEntityBirdSnare) {
            null -> {
                super.func_180647_a(state, player, world, pos)
            }
            else -> {
                if (!snare.isOwner(player)) return -1.0F
                super.func_180647_a(state, player, world, pos)
            }
        }
    }

    override fun func_196260_a(state: BlockState, worldIn: IWorldReader, pos: BlockPos): Boolean {
        // Placement is allowed only where the state at the position below reports func_200132_m as
        // true.
        val below = worldIn.func_180495_p(pos.func_177977_b())
        return below.func_200132_m()
    }

    override fun func_220053_a(
        state: BlockState,
        worldIn: IBlockReader,
        pos: BlockPos,
        context: ISelectionContext
    ): VoxelShape {
        // A centered column 0.25 wide on x and z (0.375 to 0.625) that spans the full height from
        // 0.0 to 1.0.
        return VoxelShapes.func_197873_a(0.375, 0.0, 0.375, 0.625, 1.0, 0.625)
    }

    // The owner takes the catch into the inventory
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult) =
        takeTrapCatch(world, pos, state, player)
}
