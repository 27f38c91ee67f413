package com.teltavel.rsmc.util

import kotlin.math.floor
import kotlin.math.round

object NumberUtils {
    // dividing by the reciprocal keeps results like 0.3 exact for nearest = 0.1
    fun roundToNearest(value: Double, nearest: Double): Double = round(value / nearest) / (1 / nearest)

    /**
     * Same reciprocal step as above, so 0.37 floored to 0.1 gives 0.3.
     */
    fun floorToNearest(value: Double, nearest: Double): Double = floor(value / nearest) / (1 / nearest)
}
