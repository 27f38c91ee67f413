package com.teltavel.rsmc.script

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.script.provider.ObjectProviders
import com.teltavel.rsmc.script.transform.ScriptDelegator
import com.teltavel.rsmc.scripts.wrapped.WrappedEventHandlerScript
import java.io.File
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ScriptEngineTest {

    class PingEvent : Event() {
        var answer: Any? = null
    }

    private val eventHandlers = ScriptDelegator(::WrappedEventHandlerScript)

    private fun addScript(name: String, code: String) {
        val file = File("./rsmc/plugins/scripted/$name")
        file.parentFile.mkdirs()
        file.writeText(code)
        ObjectProviders.jsObjectProvider.addSource(name, file.readText())
    }

    @Test
    fun `an event-handler script runs on its event with its properties and the console`() {
        addScript("ping.js", """
            function onPing(args) {
                console.log("ping", properties.greeting);
                args.event.answer = properties.greeting + " " + args.event.getClass().getSimpleName();
            }
        """)
        val script = ScriptDef(null, "ping.js", mapOf("greeting" to "hello")).getScript(eventHandlers)!!
        Fixture.start()
        ScriptEventHandlers.addHandler("ping", PingEvent::class.java, "onPing", listOf(script))

        val event = PingEvent()
        MinecraftForge.EVENT_BUS.post(event)
        ScriptEventHandlers.removeHandler("ping")
        Fixture.stop()

        assertEquals("hello PingEvent", event.answer.toString())
    }

    @Test
    fun `a script that fails to evaluate or isn't there resolves to nothing`() {
        addScript("broken.js", "function onPing(args) {")

        assertNull(ScriptDef("b", "broken.js", null).getScript(eventHandlers))
        assertNull(ScriptDef(null, "absent.js", null).getScript(eventHandlers))
    }
}
