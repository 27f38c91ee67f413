/*
 * Lets a script decide whether a spawned entity goes ahead, and forwards cleanup to the script.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.EntitySpawnerScript
import com.teltavel.rsmc.scripts.getPolyBoolean

class WrappedEntitySpawnerScript(private val script: InvocableScript, id: String) : EntitySpawnerScript(id) {
    override fun cleanup() = script.cleanup()

    override fun onSpawn(entity: EntityWrapper, world: WorldWrapper): Boolean {
        val args = getArgs(mapOf(
            "entity" to entity,
            "world" to world
        ))
        // A result that cannot be read as a boolean, such as null, allows the spawn, while 0 or
        // "false" refuse it.
        return getPolyBoolean(script.invoke("onSpawn", args)) ?: true
    }
}
