package com.teltavel.rsmc.script.provider

import com.teltavel.rsmc.script.transform.Properties

/**
 * Provides objects (scripts) built from named sources.
 */
interface ObjectProvider<T> {
    fun addSource(name: String, contents: String)

    fun removeSource(name: String)

    /**
     * @param type The source's type, its file extension
     */
    fun matches(type: String?): Boolean

    /**
     * May give null, so callers must handle a name that builds nothing.
     */
    fun get(name: String, properties: Properties): T?
}
