/*
 * Every PluginDataManager registers itself here when it is constructed. postLoad then calls each
 * manager's postLoad in registration order.
 */
package com.teltavel.rsmc.plugins

object PluginDataManagers {

    private val managers = mutableListOf<PluginDataManager<*, *>>()

    fun register(manager: PluginDataManager<*, *>) {
        managers.add(manager)
    }

    fun postLoad() {
        managers.forEach { it.postLoad() }
    }
}
