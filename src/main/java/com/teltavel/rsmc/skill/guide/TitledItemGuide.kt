package com.teltavel.rsmc.skill.guide

import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/**
 * An [ItemGuide] whose row shows [title] instead of the item's name.
 */
class TitledItemGuide(
    level: Int,
    stack: ItemStack,
    override val title: ITextComponent,
    notification: ITextComponent?,
    description: ITextComponent,
    vararg extra: ITextComponent
) : ItemGuide(level, stack, notification, description, *extra)
