/*
 * Staff variants are built from one wood kit and one rune kit, recorded by material name in the
 * stack's tag under "wood" and "rune". getItem writes those names, and the companion lookups
 * resolve them back through the kit systems in ItemLibrary. Every per-stack override (display
 * name, tooltip, durability, skill requirement, value, rune reduction) reads its data from that
 * tag, so a stack without a tag or with unknown names falls back to parent behaviour or zero.
 * Listing the item adds one stack for every wood and rune pairing.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

import kotlin.math.hypot

class ItemElementalStaff(properties: Item.Properties) : ItemStaffBasic(properties), ValueProvider {
    init {
        // Registers this item with ItemValues, passing itself as the provider whose getValue below
        // prices its stacks.
        ItemValues.setValueProvider(this, this)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Adds nothing unless func_194125_a accepts the group.
        if (!func_194125_a(group)) {
            return
        }

        val woodKits = ItemLibrary.woodKits
        val runeKits = ItemLibrary.runeKits

        // The nested loops emit the full cross product in wood-major order: for example, 3 woods
        // and 2 runes give 6 stacks.
        for (wood in woodKits) {
            for (rune in runeKits) {
                    items.add(getItem(wood, rune))
            }
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val kits = getKits(stack)
        return if (kits != null) {
            val (wood, rune) = kits

            // The stack's own translation key receives two arguments: the wood's staff name and
            // the rune's material name.
            TranslationTextComponent(stack.func_77977_a(),
                TranslationTextComponent("staff.rsmc.${wood?.materialName}"),
                TranslationTextComponent("material.rsmc.rune.${rune?.materialName}")
            )
        } else {
            super.func_200295_i(stack)
        }
    }

    override fun func_77624_a(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<ITextComponent>,
        flagIn: ITooltipFlag
    ) {
        val tag = stack.func_77978_p()

        // Only a recognised rune adds the free-rune line, and it is placed before the parent's
        // lines.
        getRune(tag)?.let {
            tooltip.add(TranslationTextComponent("info.staff.free_rune", it.rune.func_200296_o()))
        }

        super.func_77624_a(stack, worldIn, tooltip, flagIn)
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val wood = getWood(stack.func_77978_p())

        // Durability comes from the wood kit's maxUses, and a stack without a known wood uses the
        // parent's value.
        if (wood != null) {
            return wood.maxUses
        }

        return super.getMaxDamage(stack)
    }

    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) {
        val rune = getRune(stack.func_77978_p())

        if (rune != null) {
            // Removes in place every entry that ItemElementalStaffReduceRunesClosure(rune) accepts
            // from the caller's list; without a rune the list is left untouched.
            runes.removeIf(ItemElementalStaffReduceRunesClosure(rune))
            return
        }
    }

    override fun getRequirements(stack: ItemStack): SkillRequirements {
        val wood = getWood(stack.func_77978_p())

        if (wood != null) {
            // The Magic level required equals the wood's level, and a stack with no wood gets an
            // empty requirement set.
            return SkillRequirements().require(Skills.MAGIC, wood.level)
        }

        return SkillRequirements()
    }

    override fun getValue(stack: ItemStack): Int {
        val kits = getKits(stack)

        if (kits != null) {
            val (wood, rune) = kits

            // A missing kit contributes 0. For example, longbow 100 and orb 50 give 150, then 150
            // * 9 / 10 = 135; integer division truncates, so 155 gives 139.
            val base = (wood?.longbow?.value ?: 0) + (rune?.orb?.value ?: 0)

            // Worth 90% of the longbow and orb it is made from
            return base * 9 / 10
        }

        return 0
    }

    fun getItem(wood: WoodItemKit<*>, rune: RuneItemKit): ItemStack {
        val stack = getStack(this)

        // These names are the keys that getWood, getRune and getKits later look up, so they must
        // match the kit systems' keys.
        val tag = stack.func_196082_o()

        tag.func_74778_a(KEY_WOOD, wood.materialName)
        tag.func_74778_a(KEY_RUNE, rune.materialName)

        return stack
    }

    companion object {
        private const val KEY_WOOD = "wood"
        private const val KEY_RUNE = "rune"

        fun getWood(tag: CompoundNBT?): WoodItemKit<*>? {
            return getComponent(tag, KEY_WOOD, ItemLibrary.woodKits)
        }

        fun getRune(tag: CompoundNBT?): RuneItemKit? {
            return getComponent(tag, KEY_RUNE, ItemLibrary.runeKits)
        }

        private fun getKits(stack: ItemStack): Pair<WoodItemKit<*>?, RuneItemKit?>? {
            val tag = stack.func_77978_p()

            // Returns null only for a stack with no tag. Otherwise the pair is always returned,
            // though either half is null when its name is not in the kit system.
            if (tag != null) {
                val wood = ItemLibrary.woodKits[tag.func_74779_i(KEY_WOOD)]
                val rune = ItemLibrary.runeKits[tag.func_74779_i(KEY_RUNE)]

                return Pair(wood, rune)
            }

            return null
        }

        fun getLevel(stack: ItemStack): Int {
            val kits = getKits(stack)

            if (kits != null) {
                val (wood, rune) = kits

                // The level is the truncated Euclidean length of (wood level, rune level): 30 and
                // 40 give 50, while 10 and 10 give 14.14, which becomes 14.
                return hypot((wood?.level ?: 0).toDouble(), (rune?.level ?: 0).toDouble()).toInt()
            }

            return 0
        }

        private fun <T: ItemKit> getComponent(tag: CompoundNBT?, key: String, kits: KitSystem<T>): T? {
            // A null tag yields null. Otherwise the string stored under key is looked up in kits.
            return if (tag != null && tag.func_74779_i(key) != null) {
                kits[tag.func_74779_i(key)]
            } else {
                null
            }
        }
    }
}
