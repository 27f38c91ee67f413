/*
 * Function object that adds one PluginDef's content by calling its addItem.
 */
package com.teltavel.rsmc.plugins.json

internal object PluginFileDefLoadClosure : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) {
        def.addItem()
    }
}
