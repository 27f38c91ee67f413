/*
 * Formats only the current value as a percentage, e.g. 40 gives "40%"; max is ignored.
 */
package com.teltavel.rsmc.eventhandler

object ClientGuiRenderHandlerRenderSpecialClosure : (Int, Int) -> String {
    override fun invoke(current: Int, max: Int) = "$current%"
}
