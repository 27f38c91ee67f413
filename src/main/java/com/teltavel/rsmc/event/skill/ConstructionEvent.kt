/*
 * No cancel override, so listeners can only change nails; the player, world and pos are fixed.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ConstructionEvent(player: PlayerEntity, val world: World, val pos: BlockPos, var nails: Int) : RSMCEntityEvent(player)
