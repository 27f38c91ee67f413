package com.teltavel.rsmc.eventhandler

object ClientGuiRenderHandlerRenderSpecialClosure : (Int, Int) -> String {
    override fun invoke(a: Int, unused: Int) = "$a%"
}
