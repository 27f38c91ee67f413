package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object WorldEventHandler {
    /**
     * Writes the players' RSMC data and the item exchange whenever the server saves a world.
     */
    @SubscribeEvent
    fun onSave(event: WorldEvent.Save) {
        // Nothing is written without a server. This fires for each world that is saved, so with
        // several worlds the same global data is written several times per save.
        val server = event.world.world.server ?: return

        saveRSMCData()
        ItemExchange.save(server)
    }

    /**
     * Runs the plugins' spawners of a server world after each of its ticks.
     */
    @SubscribeEvent
    fun onTick(event: TickEvent.WorldTickEvent) {
        if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K) EntitySpawners.tick(event.world)
    }
}
