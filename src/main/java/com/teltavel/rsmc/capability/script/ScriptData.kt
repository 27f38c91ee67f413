package com.teltavel.rsmc.capability.script

/**
 * Values scripts keep on an entity (`entity.scriptData`), saved with it.
 */
class ScriptData {
    /**
     * Values live here in memory; saving and loading go through ScriptDataStorage.
     */
    val data: MutableMap<String, Any> = HashMap()
}
