/*
 * Root of the script classes here, holding a read-only string id set at construction.
 */
package com.teltavel.rsmc.scripts

open class BaseScript(
    val id: String
)
