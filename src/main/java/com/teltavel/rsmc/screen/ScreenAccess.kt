package com.teltavel.rsmc.screen

/**
 * What [com.teltavel.rsmc.util.RenderUtils.drawTooltip] needs from the screen it draws on.
 */
interface ScreenAccess {
    var zLevel: Float

    /**
     * Both x values come before both y values in the arguments.
     */
    fun drawGradRect(x1: Int, x2: Int, y1: Int, y2: Int, c1: Int, c2: Int)
}
