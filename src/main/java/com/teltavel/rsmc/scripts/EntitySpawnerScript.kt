/*
 * Base for spawn scripts: onSpawn answers with a boolean, true unless overridden, and cleanup does
 * nothing by default.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper

/**
 * Should spawn overrides onSpawn from mobspawning
 */
open class EntitySpawnerScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun onSpawn(entity: EntityWrapper, world: WorldWrapper): Boolean = true
    @Suppress("UNUSED")
    open fun cleanup() {
    }
}
