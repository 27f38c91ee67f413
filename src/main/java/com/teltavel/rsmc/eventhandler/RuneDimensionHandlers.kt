/*
 * Limits survival players in the runecrafting dimension so that they can mine only essence ore and
 * cannot place blocks. Creative players, and players in any other dimension, are not affected.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimension
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object RuneDimensionHandlers {
    @SubscribeEvent
    fun breakSpeed(event: PlayerEvent.BreakSpeed) {
        val player = event.player
        if (player.isCreative) return

        if (event.player.world.dimension !is RunecraftingDimension) return

        val blockState = event.state
        // Cancelling BreakSpeed stops mining progress on any block other than essence ore.
        if (blockState.block != ItemLibrary.block_ore_essence.block) {
            event.isCanceled = true
        }
    }

    @SubscribeEvent
    fun postPlace(event: BlockEvent.EntityPlaceEvent) {
        (event.entity as? PlayerEntity)?.also { player ->
            if (player.isCreative) return

            if (player.world.dimension !is RunecraftingDimension) return

            event.isCanceled = true
        }
    }
}
