/*
 * Harvesting this block hands its drops to autoInject instead of dropping them in the world.
 * Subclasses change what the player gets by overriding getDrops.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A block whose drops go straight into the inventory of the player who harvests it. */
open class BlockAutoInject(properties: Properties) : Block(properties) {

    /**
     * By default the player gets one item of this block. The player, world, position and state are
     * unused here, but BlockOre's override uses the state and the world's random.
     */
    open fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        listOf(ItemStack(this))

    /**
     * super is not called, so the base class's own harvest handling is skipped and only getDrops
     * reaches autoInject.
     */
    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        autoInject(world, player, pos, state, getDrops(player, world, pos, state))
    }
}
