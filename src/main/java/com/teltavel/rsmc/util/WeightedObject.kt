/*
 * Pairs an object with a float weight; contribute must be 0 or 1.
 */
package com.teltavel.rsmc.util

data class WeightedObject<T>(val itemWeight: Float, val theObject: T, val contribute: Int = 1) {
    init {
        require(!(contribute != 0 && contribute != 1)) { "contribute must be 1 for true and 0 for false" }
    }
}
