/*
 * Registers a named script function as a handler for a Forge event class looked up by name, and
 * unregisters it. The def itself is the key ScriptEventHandlers keeps the handler under, so
 * removeItem has to run on the same instance that added it.
 */
package com.teltavel.rsmc.plugins.json.event

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import net.minecraftforge.eventbus.api.Event

/**
 * Runs [function] of [scripts] whenever an [event] (an event class named in `registries.json`) is posted.
 */
class EventHandlerDef(
    val event: String,
    val function: String?,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    override fun addItem() {
        val eventClass = try {
            Class.forName(event).asSubclass(Event::class.java)
        } catch (e: Exception) {
            LOGGER.error("Unknown event class $event", e)
            return
        }
        // With no function name given, the handler calls onEvent.
        ScriptEventHandlers.addHandler(this, eventClass, function ?: "onEvent", scripts.resolve(ObjectTransformers.eventHandlers))
    }

    override fun removeItem() {
        ScriptEventHandlers.removeHandler(this)
    }
}
