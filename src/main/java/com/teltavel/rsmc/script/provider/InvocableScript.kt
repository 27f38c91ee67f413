/*
 * Contract for a loaded script: check for, call and release named functions.
 */
package com.teltavel.rsmc.script.provider

interface InvocableScript {
    fun contains(name: String): Boolean

    fun invoke(name: String, vararg args: Any): Any?

    fun cleanup()
}
