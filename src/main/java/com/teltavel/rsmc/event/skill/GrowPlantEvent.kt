/*
 * Cancelable event naming a player, world, pos and block; every field is read-only, so cancelling
 * is a listener's only lever.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class GrowPlantEvent(player: PlayerEntity, val world: World, val pos: BlockPos, val block: Block) : RSMCEntityEvent(player) {
    override fun isCancelable(): Boolean {
        return true
    }
}
