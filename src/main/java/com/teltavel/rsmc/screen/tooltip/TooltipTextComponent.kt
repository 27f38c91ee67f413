/*
 * A text tooltip row whose width comes from the client font measuring the formatted text.
 */
package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

/**
 * A tooltip row of text.
 */
class TooltipTextComponent(private val text: ITextComponent) : TooltipItem {
    private val formatted: String
        get() = text.func_150254_d()

    override val width: Int
        get() = Minecraft.func_71410_x().field_71466_p.func_78256_a(formatted)

    override val height: Int
        get() = 8

    override fun render(x: Int, y: Int, color: Int) {
        // The color argument is unused; the text is always drawn with -1.
        Minecraft.func_71410_x().field_71466_p.func_175063_a(formatted, x.toFloat(), y.toFloat(), -1)
    }
}
