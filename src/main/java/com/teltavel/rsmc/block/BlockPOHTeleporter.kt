/*
 * Using this block on the server sends the player to their house when POHStatus reports NOT_POH,
 * and to the overworld in every other case.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.world.poh.POHStatus
import com.teltavel.rsmc.world.poh.POHTeleports
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

/** The way into the player's own house, and out of a house. */
class BlockPOHTeleporter(properties: Properties) : Block(properties) {
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // Teleports run only on the server; the client just reports the click as handled.
        if (world.field_72995_K) return true
        // Any status other than NOT_POH, not only being inside a house, leads to
        // teleportToOverworld.
        if (POHStatus.getPOHStatus(player) == POHStatus.NOT_POH) POHTeleports.teleportToHouse(player) else POHTeleports.teleportToOverworld(player)
        return true
    }
}
