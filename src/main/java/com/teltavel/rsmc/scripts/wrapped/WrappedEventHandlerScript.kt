/*
 * Calls the script function the caller names, passing the event inside the single argument object;
 * the function's result is discarded.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripts.EventHandlerScript
import net.minecraftforge.eventbus.api.Event

class WrappedEventHandlerScript(private val script: InvocableScript, id: String) : EventHandlerScript(id) {
    override fun onEvent(function: String, event: Event) {
        val args = getArgs(mapOf(
            "event" to event
        ))
        script.invoke(function, args)
    }
}
