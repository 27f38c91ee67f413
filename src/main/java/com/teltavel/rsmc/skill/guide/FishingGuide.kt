package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.item.getStack
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * A Fishing guide row: the catch, its Fishing level; the tooltip names the tool, the water it is fished from and where ([text])
 */
class FishingGuide(tool: Item, result: ItemStack, level: Int, text: ITextComponent, source: ITextComponent) :
    ItemGuide(
        level,
        result,
        TranslationTextComponent("guide.fishing.notification", result.func_200301_q()),
        TranslationTextComponent("guide.fishing.tool", tool.getStack().func_200301_q()),
        TranslationTextComponent("guide.fishing.source", source),
        text
    )
