package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

private const val KEY_TRIM_COLOR = "trimColor"

/**
 * The RGB trim colour of decorated gear, or null when it has no trim.
 */
fun ItemStack.getTrimColor(): Int? {
    val tag = tag ?: return null
    // Checked with contains first, since a missing key would read as 0, which is black, not "no
    // trim".
    return if (tag.contains(KEY_TRIM_COLOR)) tag.getInt(KEY_TRIM_COLOR) else null
}

/**
 * Sets the trim colour of [stack], or removes the trim when [color] is null.
 */
fun setTrimColor(stack: ItemStack, color: Int?) {
    if (color == null) {
        stack.tag?.remove(KEY_TRIM_COLOR)
    } else {
        stack.orCreateTag.putInt(KEY_TRIM_COLOR, color)
    }
}
