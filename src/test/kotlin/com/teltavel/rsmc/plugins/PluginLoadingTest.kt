/*
 * Checks that plugins under ./rsmc/plugins load when the fixture server starts, in dependency
 * order, even when one plugin's defs.json is cut short. Each working plugin's script handles
 * PingEvent by adding its tag to the event's heard list. That list shows which handlers ran and in
 * what order.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.Fixture
import java.io.File
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PluginLoadingTest {

    class PingEvent : Event() {
        val heard = mutableListOf<String>()
    }

    /**
     * Writes each name-to-text pair as a file in the plugin's folder, creating the folder first.
     */
    private fun plugin(dir: String, vararg files: Pair<String, String>) {
        files.forEach { (name, text) -> File("./rsmc/plugins/$dir/$name").apply { parentFile.mkdirs() }.writeText(text) }
    }

    private fun handler(script: String) =
        """{"eventHandlers": [{"event": "${PingEvent::class.java.name}", "function": "onPing", "scripts": [{"name": "$script"}]}]}"""

    @Test
    fun `plugins load at server start after their dependencies, past one that fails to parse`() {
        File("./rsmc/plugins").deleteRecursively()
        // a-extra names base as a dependency but sorts before c-base by folder name, so the
        // expected order base, extra is the reverse of the folders' name order.
        plugin("a-extra", "plugin.json" to """{"name": "extra", "dependencies": ["base"]}""",
            "defs.json" to handler("extra.js"), "extra.js" to "function onPing(args) { args.event.heard.add('extra') }")
        plugin("b-broken", "defs.json" to "{ \"eventHandlers\": [")
        plugin("c-base", "plugin.json" to """{"name": "base"}""",
            "defs.json" to handler("base.js"), "base.js" to "function onPing(args) { args.event.heard.add('base') }")

        Fixture.start() // server start loads the plugins
        val event = PingEvent().also { MinecraftForge.EVENT_BUS.post(it) }

        Fixture.stop()

        assertEquals(listOf("base", "extra"), event.heard)
    }
}
