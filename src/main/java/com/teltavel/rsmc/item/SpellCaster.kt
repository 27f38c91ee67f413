package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** An item spells are cast with: it may require levels, and may save some of the runes a spell uses. */
interface SpellCaster {
    fun getRequirements(stack: ItemStack): SkillRequirements

    /**
     * May remove or shrink entries of [runes]; the spell then uses what is left.
     */
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>)
}
