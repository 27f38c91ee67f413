package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.BlockRuneAltarRuins
import net.minecraft.item.Item

/** The talisman of a rune: carried, it lets its holder enter the [ruins] of that rune's altar. */
class ItemTalisman(properties: Properties, val ruins: BlockRuneAltarRuins) : Item(properties)
