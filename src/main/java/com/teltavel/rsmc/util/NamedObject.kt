/*
 * Marks a type that exposes a read-only name string.
 */
package com.teltavel.rsmc.util

interface NamedObject {
    val name: String
}
