/*
 * Harvesting a log passes getDrops to autoInject and then calls onHarvest, so subclasses can
 * change both the drops and what happens to the block afterwards. Client display ticks go to the
 * given BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.BlockState
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** A log: harvesting puts its drops in the player's inventory, then [onHarvest] decides what is left. */
open class BlockLogBase(properties: Properties, private val particles: BlockAnimateTick) : RotatedPillarBlock(properties) {

    /**
     * By default the player gets one item of this block. Overrides get the player, world, position
     * and state to choose from.
     */
    open fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        listOf(ItemStack(this))

    /**
     * Does nothing here; it is a hook for subclasses.
     */
    open fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {}

    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        // Drops are handed over before onHarvest runs. The state passed to both is the one the
        // harvest started with.
        autoInject(world, player, pos, state, getDrops(player, world, pos, state))
        onHarvest(player, world, pos, state)
    }

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) =
        particles.animateTick(state, world, pos, rand)
}
