/*
 * Pairs each widget with its offset from the window's top-left corner, so screens can recompute
 * absolute positions when the window is re-centred. textField and button build the pair, getEdges
 * finds the corner, and updateButtons applies the offsets and registers each button.
 */
package com.teltavel.rsmc.trading.exchange

import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.Widget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n

/* Widgets of the exchange screens, each with its place relative to the screen's top-left corner */

fun textField(font: FontRenderer, x: Int, y: Int, width: Int, height: Int, text: String, setup: TextFieldWidget.() -> Unit): Pair<TextFieldWidget, Pair<Int, Int>> {
    val field = TextFieldWidget(font, x, y, width, height, text)
    field.setup()
    // The starting x and y are kept as the offset; updatePos later overwrites the widget's own
    // position.
    return field to (x to y)
}

fun button(x: Int, y: Int, width: Int, height: Int, key: String, onPress: () -> Unit): Pair<Button, Pair<Int, Int>> {
    return Button(x, y, width, height, I18n.func_135052_a(key)) { onPress() } to (x to y)
}

/** The top-left corner of a [xSize] by [ySize] window centred on the screen */
fun getEdges(screen: Screen, xSize: Int, ySize: Int): Pair<Int, Int> = ((screen.width - xSize) / 2) to ((screen.height - ySize) / 2)

fun updatePos(widget: Pair<Widget, Pair<Int, Int>>, xEdge: Int, yEdge: Int) {
    widget.first.x = xEdge + widget.second.first
    widget.first.y = yEdge + widget.second.second
}

/**
 * Call this from a screen's init. For example, a 256-wide window on a 400-wide screen has its
 * corner at 72, so a button at offset 8 lands at x = 80.
 */
fun updateButtons(screen: Screen, xSize: Int, ySize: Int, addButton: (Button) -> Button, vararg buttons: Pair<Button, Pair<Int, Int>>) {
    val (xEdge, yEdge) = getEdges(screen, xSize, ySize)
    for (button in buttons) {
        updatePos(button, xEdge, yEdge)
        addButton(button.first)
    }
}
