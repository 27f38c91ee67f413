/*
 * On server start, registers the mod's commands, then loads plugins, item exchange data and saved
 * mod data, and finally sets up the BlueMap integration, passing the server instance to each step
 * that takes it.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.command.RSMCCommands
import com.teltavel.rsmc.data.loadRSMCData
import com.teltavel.rsmc.integration.BlueMapIntegration
import com.teltavel.rsmc.plugins.RSMCPluginManager
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.server.FMLServerStartingEvent

object ServerEventHandler {
    @SubscribeEvent
    fun serverStarting(event: FMLServerStartingEvent) {
        RSMCCommands.register(event.commandDispatcher)

        RSMCPluginManager.load(event.server)

        ItemExchange.load(event.server)

        loadRSMCData()

        BlueMapIntegration.integrate(event.server)
    }
}
