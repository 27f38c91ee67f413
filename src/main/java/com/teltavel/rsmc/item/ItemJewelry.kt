/*
 * Makes jewellery whose metal and gem are stored as material names in the stack's tag, and reads
 * them back to price, name and list the item. getItem writes both names. getMetal and getGem look
 * those names up in ItemLibrary's kits, and getValue, the display name and the creative listing
 * all rely on those lookups. The item registers itself as its own value provider when constructed.
 * useCharges spends durability through the stack's damage call.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * Jewellery of a metal set with a gem (both kept in the stack's tag). Charged jewellery spends its durability as
 * charges.
 */
open class ItemJewelry(properties: Properties) : Item(properties), ValueProvider {

    init {
        // Registering here makes ItemValues.getValue call getValue below for each stack of this
        // item, instead of falling back to the item's entry in the fixed value table.
        ItemValues.setValueProvider(this, this)
    }

    /** This jewellery made of [metal] set with [gem]. */
    fun getItem(metal: MetalItemKit, gem: GemItemKit): ItemStack {
        val stack = ItemStack(this)
        // The metal and gem are stored by material name only, so getMetal and getGem can resolve
        // them only while a kit of that name exists.
        stack.func_196082_o().func_74778_a(KEY_METAL, metal.materialName)
        stack.func_196082_o().func_74778_a(KEY_GEM, gem.materialName)
        return stack
    }

    /** Worth its bar and gem. */
    override fun getValue(stack: ItemStack): Int =
        (getMetal(stack)?.bar?.value ?: 0) + (getGem(stack)?.gem?.value ?: 0)

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        // If either material is missing or unknown, the item falls back to its plain name rather
        // than filling the translation with a null.
        val metal = getMetal(stack) ?: return super.func_200295_i(stack)
        val gem = getGem(stack) ?: return super.func_200295_i(stack)
        // The item's translation key gets the metal's and the gem's material names as its two
        // arguments.
        return TranslationTextComponent(func_77667_c(stack),
            TranslationTextComponent("material.${metal.materialName}"), TranslationTextComponent("material.${gem.materialName}"))
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        if (!func_194125_a(group)) return
        // Every metal is paired with every gem, so 5 metal kits and 6 gem kits list 30 stacks.
        for (metal in ItemLibrary.metalKits) for (gem in ItemLibrary.gemKits) items.add(getItem(metal, gem))
    }

    companion object {
        private const val KEY_METAL = "metal"
        private const val KEY_GEM = "gem"

        /**
         * Returns null when the stack has no tag or its gem name matches no kit, and getValue then
         * counts the gem as 0.
         */
        fun getGem(stack: ItemStack): GemItemKit? = stack.func_77978_p()?.func_74779_i(KEY_GEM)?.let { ItemLibrary.gemKits[it] }

        fun getMetal(stack: ItemStack): MetalItemKit? = stack.func_77978_p()?.func_74779_i(KEY_METAL)?.let { ItemLibrary.metalKits[it] }

        /** Spends [amount] charges (durability); used up, the jewellery breaks. */
        fun useCharges(stack: ItemStack, amount: Int, entity: LivingEntity) {
            // The empty lambda is the callback for breaking, so nothing is added to what the
            // damage call itself does.
            stack.func_222118_a(amount, entity) {}
        }
    }
}
