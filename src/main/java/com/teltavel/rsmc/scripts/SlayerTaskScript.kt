package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper

/**
 * isValid returns true for every entity unless overridden.
 */
open class SlayerTaskScript(id: String) : BaseScript(id) {
    /**
     * This handles cases where Entity or their absence requires task changes (Spawning extra entiy on death, checking for environment etc.)
     */
    @Suppress("UNUSED")
    open fun isValid(entity: EntityWrapper): Boolean = true


    open fun cleanup() {
    }
}
