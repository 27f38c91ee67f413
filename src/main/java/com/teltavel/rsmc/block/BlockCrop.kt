/*
 * A crop block with two ways to gather from it. Breaking it passes the harvest drops to autoInject
 * and, on the server only, calls removeCompost and scales the skill requirements by the first
 * drop's count. Right-clicking, on the server only, passes the pick drops to autoInjectNoStats and
 * replaces this block with the one pickedBlock returns.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.Block.Properties
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

open class BlockCrop(
        properties: Properties,
        private val requirements: SkillRequirements,
        private val harvestDrops: DropProvider,
        private val pickDrops: DropProvider,
        private val pickedBlock: () -> Block
) : Block(properties) {

    override fun getRenderLayer(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun harvestBlock(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        val items = harvestDrops.getDrops(player, world, pos, state)
        autoInject(world, player, pos, state, items)
        // autoInject runs on both sides; only the steps below are server-only.
        if (world.isRemote) {
            return
        }
        removeCompost(world, pos)
        // Reads items[0], so harvestDrops must return at least one stack here.
        requirements.applyAll(player, items[0].count)
    }

    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        if (world.isRemote) {
            return true
        }
        val items = pickDrops.getDrops(player, world, pos, state)
        autoInjectNoStats(world, player, pos, state, items)
        // Flag 2 sends the change to clients.
        world.setBlockState(pos, pickedBlock().defaultState, 2)
        return true
    }
}
