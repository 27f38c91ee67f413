/*
 * Formats a current and max value as text, e.g. 7 and 20 give "7/20".
 */
package com.teltavel.rsmc.eventhandler

object ClientGuiRenderHandlerRenderPointsClosure : (Int, Int) -> String {
    override fun invoke(current: Int, max: Int) = "$current/$max"
}
