package com.teltavel.rsmc.screen

import net.minecraft.client.gui.FontRenderer

/**
 * Subtracting half the width puts the text's middle on x; an odd width of 15 shifts it by 7.
 */
object ScreenUtils {
    /**
     * Draws [text] centred on [x], without a shadow.
     */
    fun drawCenteredString(font: FontRenderer, text: String, x: Int, y: Int, color: Int) {
        font.func_211126_b(text, (x - font.func_78256_a(text) / 2).toFloat(), y.toFloat(), color)
    }
}
