package com.teltavel.rsmc.plugins.json

/**
 * One definition in a plugin file: adds its content when the plugin loads and takes it out again.
 */
interface PluginDef {
    fun addItem()

    /**
     * Should take back what addItem put in, since plugins are removed and loaded again.
     */
    fun removeItem()
}
