/*
 * Defines a portal block that sends a player into a runecrafting dimension without needing any
 * talisman. When used on the server, it rejects a player already in the target dimension or one
 * whose current dimension has no registry name. Otherwise it stores a recall point keyed by the
 * target dimension and teleports the player to the altar.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.runecrafting.RuneAltarTeleports
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockRuneEssencePortal(properties: Properties, private val dimensionData: RunecraftingDimensionData) : Block(properties) {

    private companion object {
        /**
         * A flat slab one eighth of a block tall that covers the whole block footprint; it is used
         * only as the outline shape.
         */
        private val SHAPE = VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 0.125, 1.0)
    }

    override fun func_220051_a(
            state: BlockState,
            world: World,
            pos: BlockPos,
            player: PlayerEntity,
            hand: Hand,
            hit: BlockRayTraceResult
    ): Boolean {
        // The client returns true without acting, so only the server stores the recall and
        // teleports.
        if (world.field_72995_K) return true

        val dimension = player.field_71093_bK
        if (dimension.modType == dimensionData.dimensionType) {
            player.func_145747_a(TranslationTextComponent("info.teleport.already_here"))
            return true
        }

        val res = dimension.registryName
        if (res == null) {
            player.func_145747_a(TranslationTextComponent("info.teleport.invalid_recall"))
            return true
        }

        // Saved before teleporting so the recorded position is where the player stood when using
        // the portal.
        player.rsmc.recalls[dimensionData.resourceLocation] = RecallLocation(res, player.func_180425_c())
        RuneAltarTeleports.teleportToAltar(player, dimensionData)
        return true
    }

    override fun func_180664_k() = BlockRenderLayer.TRANSLUCENT

    override fun func_220053_a(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext) = SHAPE

    /**
     * An empty collision shape lets entities pass through the portal.
     */
    override fun func_220071_b(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext) = VoxelShapes.func_197880_a()
}
