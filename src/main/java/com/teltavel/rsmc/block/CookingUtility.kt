package com.teltavel.rsmc.block

/** A block food is cooked on (a fire, a range): it changes the chance of cooking without burning. */
interface CookingUtility {
    /**
     * Takes the base success chance and returns the chance used on this block.
     */
    fun getModifiedSuccessRate(base: Double): Double
}
