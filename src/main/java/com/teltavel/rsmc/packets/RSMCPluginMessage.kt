/*
 * Carries the server's whole plugin set to a client as raw text: each plugin's name, dependency
 * names, definition file contents and script path/source pairs. encode writes these fields in a
 * fixed order, and decode reads them back in that same order, so changing one side alone corrupts
 * the stream. On the client the rebuilt list goes to RSMCPluginLoader.setPlugins, the same call
 * RSMCPluginManager.load makes with plugins read from disk.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.network.PacketBuffer

/**
 * Sends the server's plugins to a client, which loads them in place of its own.
 */
class RSMCPluginMessage(private val plugins: Collection<RSMCPlugin>) {
    /**
     * MAX_LENGTH is 1 shl 24, which is 16,777,216, and it caps every string this handler reads.
     */
    companion object : GenericPacketHandler<RSMCPluginMessage>() {
        // Plugin files (textures included) can be longer than a chat string
        private const val MAX_LENGTH = 1 shl 24

        override fun getMessageClass(): Class<RSMCPluginMessage> = RSMCPluginMessage::class.java

        override fun encode(packet: RSMCPluginMessage, buffer: PacketBuffer) {
            buffer.func_150787_b(packet.plugins.size)
            packet.plugins.forEach { plugin ->
                buffer.func_180714_a(plugin.name)
                writeList(buffer, plugin.dependencies)
                writeList(buffer, plugin.files)
                // Scripts travel as two lists, keys first and then values, both taken from the
                // same map so that entry i of one matches entry i of the other.
                writeList(buffer, plugin.scripts.keys.toList())
                writeList(buffer, plugin.scripts.values.toList())
            }
        }

        override fun decode(buffer: PacketBuffer): RSMCPluginMessage {
            val plugins = List(buffer.func_150792_a()) {
                val name = buffer.func_150789_c(MAX_LENGTH)
                val dependencies = readList(buffer)
                val files = readList(buffer)
                // zip pairs the lists by position: for example [a.js, b.js] and [x, y] give
                // {a.js=x, b.js=y}, so the first readList here must stay the keys.
                val scripts = readList(buffer).zip(readList(buffer)).toMap()
                // Constructing the plugin parses every definition file with Gson at once, so a
                // malformed file fails here during decode.
                RSMCPlugin(name, dependencies, files, scripts)
            }
            return RSMCPluginMessage(plugins)
        }

        override fun handleClient(packet: RSMCPluginMessage) {
            RSMCPluginLoader.setPlugins(packet.plugins)
        }

        private fun writeList(buffer: PacketBuffer, list: List<String>) {
            buffer.func_150787_b(list.size)
            list.forEach { buffer.func_211400_a(it, MAX_LENGTH) }
        }

        private fun readList(buffer: PacketBuffer): List<String> = List(buffer.func_150792_a()) { buffer.func_150789_c(MAX_LENGTH) }
    }
}
