/*
 * A block that always carries a fresh TileEntityCharmingTable. Using it asks the server to open
 * that tile entity's window for the player. The tile entity itself is the container provider, and
 * NetworkHooks.openGui also sends the position, so the opened menu can be tied back to this table.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/** The charming table: its tile entity keeps each player's charm in the making; right-click opens its window. */
class BlockCharmingTable(properties: Properties) : Block(properties) {

    /**
     * Returning true here is what makes createTileEntity get called for every placed table.
     */
    override fun hasTileEntity(state: BlockState): Boolean = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity = TileEntityCharmingTable()

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // A missing tile entity, or one of another type, leaves the click unhandled.
        val table = world.func_175625_s(pos) as? TileEntityCharmingTable ?: return false
        // Only the server opens the window, since the cast to ServerPlayerEntity holds only there.
        // The client still returns true so the click counts as handled on both sides.
        if (!world.field_72995_K) NetworkHooks.openGui(player as ServerPlayerEntity, table, pos)
        return true
    }
}
