package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** A staff: spells are cast with it; a plain one requires nothing and saves no runes. */
open class ItemStaffBasic(properties: Properties) : Item(properties), SpellCaster {
    override fun getRequirements(stack: ItemStack): SkillRequirements = SkillRequirements()

    /**
     * Leaves [runes] untouched, so a spell cast with a plain staff uses every rune it asks for.
     */
    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) {}
}
