package com.teltavel.rsmc.plugins

import java.io.File
import net.minecraft.server.MinecraftServer

object RSMCPluginManager {
    private val pluginDir = File("./rsmc/plugins")

    /**
     * Reads every plugin in `./rsmc/plugins/` and loads them in place of the plugins loaded before.
     */
    fun load(server: MinecraftServer) {
        // Created if absent; an empty folder still passes an empty list to setPlugins.
        pluginDir.mkdirs()
        val plugins = mutableListOf<RSMCPlugin>()
        RSMCPluginLoader.load(pluginDir, plugins)
        RSMCPluginLoader.setPlugins(plugins)
    }
}
