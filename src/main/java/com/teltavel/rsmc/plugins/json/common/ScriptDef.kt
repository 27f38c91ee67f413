/*
 * Resolves a script through a delegator. The id falls back to name, and missing properties become
 * an empty list.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.script.transform.ScriptDelegator

class ScriptDef(
    val id: String?,
    val name: String,
    val properties: Map<String, Any>?
) {
    fun <T> getScript(delegator: ScriptDelegator<T>): T? {
        return delegator.getScript(id ?: name, name, properties?.toList() ?: listOf())
    }
}
