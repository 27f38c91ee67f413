package com.teltavel.rsmc.script

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.plugins.TestPlugins
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ScriptEngineTest {

    class PingEvent : Event() {
        val heard = mutableListOf<String>()
    }

    @Test
    fun `a plugin's script that fails to evaluate or isn't there is left out, and the handler's others run`() {
        TestPlugins.clear()
        // broken.js cannot evaluate and absent.js is never written, so only ping.js adds anything,
        // and its word comes from its own properties.
        TestPlugins.write("scripted", "broken.js" to "function onPing(args) {",
            "ping.js" to """function onPing(args) { console.log("ping", properties.word); args.event.heard.add(properties.word) }""",
            "events.json" to """{"eventHandlers": [{"event": "${PingEvent::class.java.name}", "function": "onPing", "scripts": [
                {"name": "broken.js"}, {"name": "absent.js"}, {"name": "ping.js", "properties": {"word": "hello"}}]}]}""")
        Fixture.start()

        val event = PingEvent().also { MinecraftForge.EVENT_BUS.post(it) }
        TestPlugins.stop()

        // One entry shows that the two failed scripts were skipped and ping.js still ran once.
        assertEquals(listOf("hello"), event.heard)
    }
}
