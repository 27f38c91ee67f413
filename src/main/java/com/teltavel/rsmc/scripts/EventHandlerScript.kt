/*
 * Base for scripts that receive Forge events together with a function name string.
 */
package com.teltavel.rsmc.scripts

import net.minecraftforge.eventbus.api.Event

open class EventHandlerScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun onEvent(function: String, event: Event) {
    }
}
