/*
 * Makes staffs that keep their wood as a material name in the stack's tag. The staff's
 * requirements, durability, name and creative listing all come from that wood. getItem writes the
 * name, and getWood resolves it through ItemLibrary.woodKits. Each override falls back to a
 * default when that lookup gives null.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A staff of a wood (kept in the stack's tag): its Magic requirement and durability come from the wood. */
class ItemStaff(properties: Properties) : ItemStaffBasic(properties) {

    fun getItem(wood: WoodItemKit<*>): ItemStack {
        val stack = ItemStack(this)
        stack.func_196082_o().func_74778_a(KEY_WOOD, wood.materialName)
        return stack
    }

    /**
     * With no known wood, the staff requires nothing, like a basic staff. With a wood, it needs
     * that wood's usage level in Magic.
     */
    override fun getRequirements(stack: ItemStack): SkillRequirements =
        getWood(stack)?.let { SkillRequirements().require(Skills.MAGIC, it.usageLevel) } ?: SkillRequirements()

    /**
     * An unknown or missing wood keeps the item's own max damage.
     */
    override fun getMaxDamage(stack: ItemStack): Int = getWood(stack)?.maxUses ?: super.getMaxDamage(stack)

    /**
     * The translation gets the wood's staff name as its one argument.
     */
    override fun func_200295_i(stack: ItemStack): ITextComponent =
        getWood(stack)?.let { TranslationTextComponent(func_77667_c(stack), TranslationTextComponent("staff.rsmc.${it.materialName}")) }
            ?: super.func_200295_i(stack)

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Lists one stack per wood kit.
        if (func_194125_a(group)) ItemLibrary.woodKits.forEach { items.add(getItem(it)) }
    }

    companion object {
        private const val KEY_WOOD = "wood"

        /**
         * Returns null when the stack has no tag or names no known wood.
         */
        fun getWood(stack: ItemStack): WoodItemKit<*>? = stack.func_77978_p()?.func_74779_i(KEY_WOOD)?.let { ItemLibrary.woodKits[it] }
    }
}
