package com.teltavel.rsmc.script.provider

import com.teltavel.rsmc.script.provider.jsr.JSRScriptObjectProvider

object ObjectProviders {

    /**
     * The same instance is listed in providers, so sources added through either reach it.
     */
    val jsObjectProvider: ObjectProvider<InvocableScript> = JSRScriptObjectProvider("nashorn", "js")

    /**
     * Every provider script sources can be added to.
     */
    val providers: List<ObjectProvider<*>> = listOf(jsObjectProvider)

}
