/*
 * Contract for turning an id, name and properties into T, or null.
 */
package com.teltavel.rsmc.script.transform

interface ObjectTransformer<T> {
    fun get(id: String, name: String, properties: Properties): T?
}
