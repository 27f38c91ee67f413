package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate

/** Tools and bows drawn in their material colour, with their trim colour on layer 1 once trimmed. */
class ToolColorHandler(color: Int) : ItemColorDelegate by TwoLayerTrimmedColorHandler(color)
