/*
 * Colours item layers: only layer 1 may take the stack's trim colour, and every other layer, or a
 * null trim, gets defaultColor.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.item.ItemStack

class TwoLayerTrimmedColorHandler(private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val trim = if(layer == 1) stack.getTrimColor() else null

        return trim ?: defaultColor
    }
}
