/*
 * Keeps the active plugin set. load reads a directory's plugin files into the caller's list.
 * setPlugins removes the previous set, then loads the new one in dependency order and records it
 * for the update packet.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.packets.RSMCPluginMessage
import java.io.File

object RSMCPluginLoader {
    private val sourcePlugins = mutableListOf<RSMCPlugin>()

    fun getUpdatePacket(): RSMCPluginMessage = RSMCPluginMessage(sourcePlugins)

    fun load(dir: File, pluginList: MutableList<RSMCPlugin>) {
        dir.listFiles(RSMCPluginLoaderLoadFilesClosure)?.forEach {
            pluginList.add(RSMCPlugin.fromFile(it))
        }
    }

    fun setPlugins(plugins: Collection<RSMCPlugin>) {
        clearContent()
        val sorted = RSMCPlugin.toposort(plugins)
        sorted.forEach { LOGGER.info("loading plugin ${it.name}") }
        // Every plugin's script source is loaded before any plugin's load runs.
        sorted.forEach(RSMCPlugin::loadScriptSource)
        sorted.forEach(RSMCPlugin::load)
        sourcePlugins.addAll(plugins)
        PluginDataManagers.postLoad()
    }

    private fun clearContent() {
        sourcePlugins.forEach(RSMCPlugin::remove)
        sourcePlugins.clear()
    }
}
