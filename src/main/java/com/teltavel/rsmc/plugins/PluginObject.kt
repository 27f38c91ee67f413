package com.teltavel.rsmc.plugins

/**
 * Content a plugin adds; told when it enters and leaves its [PluginDataManager].
 */
interface PluginObject {
    fun onAdded() {}

    /**
     * Also called when an item is replaced under the same key.
     */
    fun onRemoved() {}
}
