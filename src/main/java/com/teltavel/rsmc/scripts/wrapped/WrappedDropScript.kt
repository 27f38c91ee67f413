/*
 * Forwards both drop calls to the script functions of the same name, each called with one argument
 * object. Their results are ignored, so any effect the script has must come through the objects it
 * is handed, such as the item list or the weighted list.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTableDropProvider
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.util.WeightedObject

class WrappedDropScript(private val script: InvocableScript, id: String) : DropScript(id) {
    override fun addDrops(items: List<String>) {
        val args = getArgs(mapOf(
            "items" to items
        ))
        script.invoke("addDrops", args)
    }

    override fun generateDrops(context: DropTableContext, list: List<WeightedObject<DropTableDropProvider>>) {
        val args = getArgs(mapOf(
            "context" to context,
            "list" to list
        ))
        script.invoke("generateDrops", args)
    }
}
