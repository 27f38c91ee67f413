package com.teltavel.rsmc.eventhandler

object ClientGuiRenderHandlerRenderPointsClosure : (Int, Int) -> String {
    override fun invoke(a: Int, b: Int) = "$a/$b"
}
