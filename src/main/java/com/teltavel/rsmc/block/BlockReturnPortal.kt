/*
 * Defines a portal block that sends a player out of their current dimension when used. On use, it
 * reads the player's stored recall for that dimension and teleports them to the recall's position
 * and dimension. Without a recorded dimension, the target is DimensionType.field_223227_a_. The
 * recall is then deleted, so it is used only once. Without a recorded position, teleportToRecall
 * asks the constructor's findPos function and then falls back to the target world's func_175694_M
 * position.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.common.DimensionManager

class BlockReturnPortal(properties: Properties, private val findPos: (World, ResourceLocation) -> BlockPos?) : Block(properties) {
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // When field_72995_K is set, the method returns true without teleporting; the rest casts
        // the player to ServerPlayerEntity.
        if (world.field_72995_K)
            return true

        // Get current dimension and its recall location
        val currentDimension = player.field_71093_bK
        // A player already in DimensionType.field_223227_a_ gets a message and is not moved.
        if (currentDimension == DimensionType.field_223227_a_) {
            player.func_145747_a(TranslationTextComponent("info.teleport.already_here"))
            return true
        }
        val id = currentDimension.registryName
        val recall = id?.let { player.rsmc.recalls[it] }
        var pos = recall?.position
        var target = recall?.dimension
        // With no recall, or a recall without a dimension, the target falls back to
        // DimensionType.field_223227_a_'s registry id.
        if (target == null)
            target = DimensionType.field_223227_a_.registryName!!

        // Teleport player to previous position/dimension - or a found/spawn position if no recall pos
        teleportToRecall(player as ServerPlayerEntity, id, target, pos)
        // Removing the recall after the teleport means a second use relies on findPos or
        // func_175694_M.
        id?.let { player.rsmc.recalls.remove(it) }

        return true
    }

    private fun teleportToRecall(player: ServerPlayerEntity, prevDim: ResourceLocation?, nextDim: ResourceLocation, pos: BlockPos?) {
        // Sets a "teleporting" flag in the player's persistent data before moving; this method
        // never clears it.
        player.getPersistentData().func_74757_a("teleporting", true)
        // If the target id is unregistered or matches the player's current dimension,
        // getDimensionWorld yields null and the player's own world is used.
        val world = getDimensionWorld(player, nextDim) ?: player.field_70170_p
        var updatedPos = pos
        if (updatedPos == null)
            // findPos is given the id of the dimension being left, not the target.
            updatedPos = prevDim?.let { findPos(world, it) }
        if (updatedPos == null)
            updatedPos = world.func_175694_M()
        val target = updatedPos!!
        player.func_200619_a(world as ServerWorld, target.func_177958_n().toDouble(), target.func_177956_o().toDouble(), target.func_177952_p().toDouble(), player.field_70177_z, player.field_70125_A)
    }

    private fun getDimensionWorld(entity: PlayerEntity, key: ResourceLocation): World? {
        val dimension = getDimension(key) ?: return null

        // Returning null for the same dimension makes the caller reuse the player's current world.
        if (dimension === entity.field_71093_bK)
            return null

        val server = entity.func_184102_h() ?: return null
        return DimensionManager.getWorld(server, dimension, false, true)
    }

    private fun getDimension(location: ResourceLocation): DimensionType? {
        val reg = DimensionManager.getRegistry()
        val dim = reg.func_218349_b(location)
        // A registry miss gives an empty Optional, which maps to null.
        if (dim.isPresent)
            return dim.get()
        return null
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.TRANSLUCENT
    }

    override fun func_220053_a(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        // SHAPE covers the full block footprint but is only 0.125 of a block tall.
        return SHAPE
    }

    override fun func_220071_b(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        return VoxelShapes.func_197880_a()
    }

    companion object {
        @Deprecated("")
        private val SHAPE = VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 0.125, 1.0)
    }
}
