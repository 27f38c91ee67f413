package com.teltavel.rsmc.plugins.json

internal object PluginFileDefRemoveClosure : (PluginDef) -> Unit {
    override fun invoke(p1: PluginDef) {
        p1.removeItem()
    }
}
