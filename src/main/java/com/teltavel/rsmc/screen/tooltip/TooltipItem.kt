package com.teltavel.rsmc.screen.tooltip

/**
 * One row of a [Tooltip].
 */
interface TooltipItem {
    /**
     * In the rows shown here, both sizes are computed again on each read.
     */
    val width: Int
    val height: Int

    fun render(x: Int, y: Int, color: Int)
}
