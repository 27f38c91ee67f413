/*
 * Holds fruit colors, where omitted secondary and extra leaf colors fall back to earlier
 * arguments.
 */
package com.teltavel.rsmc

class FruitColors(primary: Int, secondary: Int = primary, leaves: Int = Colors.Wood.willow.second, additional: Int = secondary) {
    val primary = primary
    val secondary = secondary
    val leaves = intArrayOf(leaves, additional)
}
