/*
 * Base for scripts that add extra drop entries as JSON text, plus a helper that gathers those
 * strings from several scripts and turns them into weighted drop providers.
 */
package com.teltavel.rsmc.scripts

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTableDropProvider
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.util.WeightedObject

open class DropScript(id: String) : BaseScript(id) {
    /**
     * List of strings representing the json drop definitions
     */
    @Suppress("UNUSED")
    open fun addDrops(items: List<String>) {
    }

    @Suppress("UNUSED")
    open fun generateDrops(context: DropTableContext, list: List<WeightedObject<DropTableDropProvider>>) {
    }

    companion object {
        /**
         * Every script appends into the same list, so a later script is handed the entries of the
         * scripts before it; parsing starts only after all scripts have run.
         */
        fun addScriptDrops(scripts: List<DropScript>, itemList: MutableList<WeightedObject<DropTableDropProvider>>) {
            // Returning early skips building the list and the Gson instance when there is nothing
            // to ask.
            if (scripts.isEmpty()) return

            val scriptItems = mutableListOf<String>()
            scripts.forEach {
                it.addDrops(scriptItems)
            }
            if (scriptItems.isEmpty()) return

            val gson = Gson()
            scriptItems.forEach {
                @Suppress("RedundantSuppression")//false positive
                val def = try {
                    gson.fromJson(it, DropDef::class.java)
                } catch (e: JsonSyntaxException) {
                    // A malformed JSON string skips only that entry, and the remaining strings are
                    // still parsed.
                    return@forEach
                }

                // Entries whose definition gives a null drop are left out; itemList is only
                // appended to, never cleared.
                val drop = def.getDrop()
                if (drop != null) {
                    itemList.add(drop)
                }
            }
        }
    }
}
