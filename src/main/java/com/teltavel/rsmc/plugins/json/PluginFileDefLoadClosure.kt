package com.teltavel.rsmc.plugins.json

internal object PluginFileDefLoadClosure : (PluginDef) -> Unit {
    override fun invoke(p1: PluginDef) {
        p1.addItem()
    }
}
