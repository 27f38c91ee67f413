package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate

/** Armour drawn in its material colour, with its trim colour on layer 1 once trimmed. */
class ArmorColorHandler(color: Int) : ItemColorDelegate by TwoLayerTrimmedColorHandler(color)
