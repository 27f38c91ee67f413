/*
 * Parses the colour string with Color.decode, which throws on malformed input. Each channel is
 * scaled from 0..255 to 0.0..1.0, so 255 becomes 1.0.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject
import java.awt.Color

class WeightedColorDef(
    val weight: Float,
    val color: String
) {
    fun getWeightedColor(): WeightedObject<Triple<Double, Double, Double>> {
        val awtColor = Color.decode(color)
        val r = awtColor.red / 255.0
        val g = awtColor.green / 255.0
        val b = awtColor.blue / 255.0
        return WeightedObject(weight, Triple(r, g, b))
    }
}
