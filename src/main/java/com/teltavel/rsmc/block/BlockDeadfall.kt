/*
 * A trap block whose tile entity records who placed it. Placing it on cobblestone swaps the two so
 * the trap sits under the stone. Otherwise the trap is initialised in place and, for a player who
 * has cobblestone and has air above the trap, a cobblestone is set on top. Only a player who
 * passes isOwner can break it, and right-clicking hands the catch to takeTrapCatch.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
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

class BlockDeadfall(properties: Block.Properties) : BlockAutoInject(properties) {

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        if (placer == null) {
            return
        }

        // Placed on top of cobblestone: the trap goes below it instead
        if (placeExistingTrap(world, pos, placer)) {
            return
        }

        // The cast yields null when no deadfall tile entity is present, and placement then stops
        // without init.
        val deadfall = world.getTileEntity(pos) as? TileEntityDeadfall ?: return
        deadfall.init(placer)

        // Put a cobblestone from the player's inventory on top of the trap
        val player = placer as? PlayerEntity ?: return
        val stone  = ItemStack(Blocks.COBBLESTONE)
        val inv    = PlayerInventoryManager(player)

        // Both a cobblestone in the inventory and an empty space above are needed; otherwise the
        // trap is left uncovered.
        if (!inv.hasItem(stone, 1) || !world.isAirBlock(pos.up())) {
            return
        }

        world.setBlockState(pos.up(), Blocks.COBBLESTONE.defaultState, 2)

        // The stone is set on both sides but only the server takes it from the inventory, so it is
        // charged once.
        if (!world.isRemote) {
            inv.consumeItem(stone, 1)
        }
    }

    // If the block below is cobblestone, swap it with the trap and return true
    private fun placeExistingTrap(world: World, pos: BlockPos, placer: LivingEntity): Boolean {
        val below = pos.down()
        val state = world.getBlockState(below)

        if (state.block != Blocks.COBBLESTONE) {
            return false
        }

        // The trap just placed at pos becomes cobblestone first, then the trap state goes below,
        // where createTileEntity supplies a fresh tile entity. If that entity is not found, the
        // method returns false and the caller carries on at pos, which now holds cobblestone.
        world.setBlockState(pos  , Blocks.COBBLESTONE.defaultState, 2)
        world.setBlockState(below, defaultState                   , 2)
        val deadfall = world.getTileEntity(below) as? TileEntityDeadfall ?: return false
        deadfall.init(placer)
        return true
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityDeadfall()
    }

    override fun getPlayerRelativeBlockHardness(state: BlockState, player: PlayerEntity, world: IBlockReader, pos: BlockPos): Float {
        val deadfall = world.getTileEntity(pos) as? TileEntityDeadfall

        if (deadfall != null) {
            // Hardness -1 makes the block unbreakable for non-owners; a missing tile entity falls
            // back to the normal hardness.
            if (!deadfall.isOwner(player)) {
                return -1f
            }
            return super.getPlayerRelativeBlockHardness(state, player, world, pos)
        }

        return super.getPlayerRelativeBlockHardness(state, player, world, pos)
    }

    override fun isValidPosition(state: BlockState, worldIn: IWorldReader, pos: BlockPos): Boolean {
        val belowState = worldIn.getBlockState(pos.down())
        return belowState.isSolid
    }

    override fun getShape(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        // A centred column 0.625 - 0.375 = 0.25 blocks wide on x and z, at full height.
        return VoxelShapes.create(0.375, 0.0, 0.375, 0.625, 1.0, 0.625)
    }

    // The owner takes the catch into the inventory
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult) =
        takeTrapCatch(world, pos, state, player)
}
