/*
 * Function object that takes one PluginDef's content out through removeItem.
 */
package com.teltavel.rsmc.plugins.json

internal object PluginFileDefRemoveClosure : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) {
        def.removeItem()
    }
}
