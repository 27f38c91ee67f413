package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.scripts.EventHandlerScript
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Runs the plugins' event-handler scripts on the events they name.
 */
object ScriptEventHandlers {

    private class Handler(val eventClass: Class<*>, val function: String, val scripts: List<EventHandlerScript>)

    /**
     * A LinkedHashMap, so scripts run in the order their handlers were added; re-adding a key
     * replaces the handler but keeps its place.
     */
    private val handlers = LinkedHashMap<Any, Handler>()

    /**
     * Calls [function] of [scripts] on every event of [eventClass] (and its subclasses), until [removeHandler] with the same [key].
     */
    fun addHandler(key: Any, eventClass: Class<out Event>, function: String, scripts: List<EventHandlerScript>) {
        handlers[key] = Handler(eventClass, function, scripts)
    }

    fun removeHandler(key: Any) {
        handlers.remove(key)
    }

    @SubscribeEvent
    fun onEvent(event: Event) {
        // Copied first, so a script that adds or removes a handler during the event can't upset
        // the iteration.
        handlers.values.toList()
            .filter { it.eventClass.isInstance(event) }
            .forEach { handler -> handler.scripts.forEach { it.onEvent(handler.function, event) } }
    }
}
