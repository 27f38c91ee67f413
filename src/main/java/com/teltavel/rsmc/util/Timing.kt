/*
 * Runs a block and returns its result; when USE_TIMING is true it also logs the elapsed
 * nanoseconds converted to seconds.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.LOGGER

const val USE_TIMING = true

inline fun <R> time(message: String, block: () -> R): R {
    if (USE_TIMING) {
        val start = System.nanoTime()
        val ret = block()
        val end = System.nanoTime()

        LOGGER.info(message + ": ${(end - start) / 1000000000.0} seconds")
        return ret
    } else {
        return block()
    }
}
