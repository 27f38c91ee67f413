/*
 * Wraps a script that decides whether a given entity fits a slayer task.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.getPolyBoolean

class WrappedSlayerTaskScript(private val script: InvocableScript, id: String) : SlayerTaskScript(id) {
    override fun cleanup() = script.cleanup()
    override fun isValid(entity: EntityWrapper): Boolean {
        val args = getArgs(mapOf(
            "entity" to entity
        ))
        // A null from getPolyBoolean counts as true, unlike the shop wrapper's false, so an entity
        // passes whenever the script gives no answer.
        return getPolyBoolean(script.invoke("isValid", args)) ?: true
    }
}
