/*
 * Decides, per skill or item category, whether an ItemStack belongs there. Each public check tests
 * the stack's item against rsmc or minecraft item tags, exact ItemLibrary entries, item classes,
 * or lookups such as getHerb and combatType. The checks hold no state and are independent, so one
 * item may pass several; for example, anything in the hammers tag passes both smithing and
 * construction. All tag tests go through the private hasTag pair, and its two-argument form
 * defaults the namespace to rsmc.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.item.getHealing
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.construction.construction

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation

object PouchChecks {
    /**
     * Rejects one specific block first, so that block fails even if it carries a matching tag.
     * Otherwise the check passes on a natural material or on the spades, pickaxes or ores tags.
     */
    fun mining(stack: ItemStack): Boolean {
        val block = Block.func_149634_a(stack.func_77973_b())
        if (block === Blocks.field_150347_e) {
            return false
        }
        val state = block.func_176223_P()
        val material = state.func_185904_a()
        // Blocks made of earth, sand or stone count as mining materials
        val naturalMaterial = material == Material.field_151578_c || material == Material.field_151595_p || material == Material.field_151576_e
        return naturalMaterial || hasTag(stack.func_77973_b(), "spades") || hasTag(stack.func_77973_b(), "pickaxes") || hasTag(stack.func_77973_b(), "ores")
    }

    /**
     * Passes on the hammers, bars or links tags, or when the item is exactly the item form of the
     * smelter or smithing anvil block from ItemLibrary; the match is by identity.
     */
    fun smithing(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "hammers") || hasTag(stack.func_77973_b(), "bars") || hasTag(stack.func_77973_b(), "links") || stack.func_77973_b() === ItemLibrary.block_smelter.func_199767_j() || stack.func_77973_b() === ItemLibrary.block_smithing_anvil.func_199767_j()
    }

    fun woodcutting(stack: ItemStack): Boolean {
        // Logs and saplings are read from the minecraft namespace, while hatchets use the default
        // rsmc namespace.
        return hasTag(stack.func_77973_b(), "hatchets") || stack.func_77973_b() === ItemLibrary.item_seed_nest || stack.func_77973_b() === Items.field_151033_d || hasTag(stack.func_77973_b(), "minecraft", "logs") || hasTag(stack.func_77973_b(), "minecraft", "saplings")
    }

    fun fletching(stack: ItemStack): Boolean {
        // Mixes rsmc tags (arrowheads, unstrung_bows) with identity matches for the arrow shaft,
        // the bowstring and one vanilla item.
        return hasTag(stack.func_77973_b(), "arrowheads") || stack.func_77973_b() === ItemLibrary.item_arrowshaft || stack.func_77973_b() === ItemLibrary.item_bowstring || hasTag(stack.func_77973_b(), "unstrung_bows") || stack.func_77973_b() === Items.field_151008_G
    }

    /**
     * Passes on the uncuts, gems or gemscales tags, or on identity with any listed item, including
     * the harvest item of the flax kit and the item form of one vanilla block.
     */
    fun crafting(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "uncuts")
                || hasTag(stack.func_77973_b(), "gems")
                || hasTag(stack.func_77973_b(), "gemscales")
                || stack.func_77973_b() === ItemLibrary.item_chisel
                || stack.func_77973_b() === ItemLibrary.item_amulet
                || stack.func_77973_b() === ItemLibrary.item_unstrung_amulet
                || stack.func_77973_b() === ItemLibrary.item_bracelet
                || stack.func_77973_b() === ItemLibrary.item_necklace
                || stack.func_77973_b() === ItemLibrary.item_ring
                || stack.func_77973_b() === Blocks.field_150359_w.func_199767_j()
                || stack.func_77973_b() === ItemLibrary.item_orb_uncharged
                || stack.func_77973_b() === ItemLibrary.kit_flax.harvest
                || stack.func_77973_b() === ItemLibrary.item_wool_ball
    }

    fun runecrafting(stack: ItemStack): Boolean {
        // Rune essence is matched by identity and talismans by class, so any ItemTalisman subclass
        // passes.
        return stack.func_77973_b() === ItemLibrary.item_rune_essence
                || stack.func_77973_b() is ItemTalisman
    }

    /**
     * Kotlin's && binds tighter than ||, so the organic tag only counts when the herbs tag is
     * absent. For example, an item tagged both organic and herbs fails that term but still passes
     * if it is a hoe, a seed or compost.
     */
    fun farming(stack: ItemStack): Boolean {
        return stack.func_77973_b() is ItemHoe || hasTag(stack.func_77973_b(), "compost") || hasTag(
            stack.func_77973_b(),
            "organic"
        ) && !hasTag(stack.func_77973_b(), "herbs") || stack.func_77973_b() is ItemSeed
    }

    fun herblore(stack: ItemStack): Boolean {
        // Passes when any of the herb, liquid or ingredient lookups returns non-null, or on the
        // listed classes and items; those lookups take the whole stack, not just its item.
        return getHerb(stack) != null
                || getLiquid(stack) != null
                || getIngredient(stack) != null
                || stack.func_77973_b() is ItemHerbGrimy
                || stack.func_77973_b() === ItemLibrary.item_empty_vial
                || stack.func_77973_b() is ItemPotion
                || stack.func_77973_b() === ItemLibrary.block_potion_crucible.func_199767_j()
    }

    fun fishing(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "fish") || stack.func_77973_b() is ItemFishingBase
    }

    fun food(stack: ItemStack): Boolean {
        // Any item for which getHealing yields a non-null value counts as food, whatever that
        // value is.
        return getHealing(stack.func_77973_b()) != null
    }

    fun construction(stack: ItemStack): Boolean {
        // The last term passes when the block resolved from the item has a non-null construction
        // value.
        return hasTag(stack.func_77973_b(), "nails") || hasTag(stack.func_77973_b(), "hammers") || Block.func_149634_a(stack.func_77973_b()).construction != null
    }

    fun melee(stack: ItemStack): Boolean {
        // combatType is compared by identity, so only the exact CombatTypes.melee instance
        // matches; ranged and magic follow the same pattern.
        return stack.func_77973_b() is ItemMeleeWeapon || stack.func_77973_b().combatType === CombatTypes.melee
    }

    fun ranged(stack: ItemStack): Boolean {
        return stack.func_77973_b() is RangedWeapon || stack.func_77973_b() is ItemAmmo || stack.func_77973_b().combatType === CombatTypes.ranged
    }

    fun magic(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "runes")
                || stack.func_77973_b() is SpellCaster
                || stack.func_77973_b().combatType === CombatTypes.magic
    }

    private fun hasTag(item: Item, tag: String): Boolean {
        return hasTag(item, "rsmc", tag)
    }

    /**
     * Builds a ResourceLocation from namespace and path, fetches that tag from the ItemTags
     * collection and tests the item for membership.
     */
    private fun hasTag(item: Item, id: String, tag: String): Boolean {
        val tags = ItemTags.func_199903_a()
        val resource = ResourceLocation(id, tag)
        return tags.func_199915_b(resource).func_199685_a_(item)
    }
}
