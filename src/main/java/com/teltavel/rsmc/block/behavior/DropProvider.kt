package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** What a player gets from a block when harvesting or picking it. */
interface DropProvider {
    /**
     * Same signature as BlockAutoInject.getDrops and BlockLogBase.getDrops.
     */
    fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>
}
