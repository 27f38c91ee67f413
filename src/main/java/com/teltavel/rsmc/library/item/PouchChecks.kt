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
    fun mining(it: ItemStack): Boolean {
        val block = Block.func_149634_a(it.func_77973_b())
        if (block === Blocks.field_150347_e) {
            return false
        }
        val state = block.func_176223_P()
        val material = state.func_185904_a()
        // Blocks made of earth, sand or stone count as mining materials
        val naturalMaterial = material == Material.field_151578_c || material == Material.field_151595_p || material == Material.field_151576_e
        return naturalMaterial || hasTag(it.func_77973_b(), "spades") || hasTag(it.func_77973_b(), "pickaxes") || hasTag(it.func_77973_b(), "ores")
    }

    fun smithing(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "hammers") || hasTag(it.func_77973_b(), "bars") || hasTag(it.func_77973_b(), "links") || it.func_77973_b() === ItemLibrary.block_smelter.func_199767_j() || it.func_77973_b() === ItemLibrary.block_smithing_anvil.func_199767_j()
    }

    fun woodcutting(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "hatchets") || it.func_77973_b() === ItemLibrary.item_seed_nest || it.func_77973_b() === Items.field_151033_d || hasTag(it.func_77973_b(), "minecraft", "logs") || hasTag(it.func_77973_b(), "minecraft", "saplings")
    }

    fun fletching(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "arrowheads") || it.func_77973_b() === ItemLibrary.item_arrowshaft || it.func_77973_b() === ItemLibrary.item_bowstring || hasTag(it.func_77973_b(), "unstrung_bows") || it.func_77973_b() === Items.field_151008_G
    }

    fun crafting(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "uncuts")
                || hasTag(it.func_77973_b(), "gems")
                || hasTag(it.func_77973_b(), "gemscales")
                || it.func_77973_b() === ItemLibrary.item_chisel
                || it.func_77973_b() === ItemLibrary.item_amulet
                || it.func_77973_b() === ItemLibrary.item_unstrung_amulet
                || it.func_77973_b() === ItemLibrary.item_bracelet
                || it.func_77973_b() === ItemLibrary.item_necklace
                || it.func_77973_b() === ItemLibrary.item_ring
                || it.func_77973_b() === Blocks.field_150359_w.func_199767_j()
                || it.func_77973_b() === ItemLibrary.item_orb_uncharged
                || it.func_77973_b() === ItemLibrary.kit_flax.harvest
                || it.func_77973_b() === ItemLibrary.item_wool_ball
    }

    fun runecrafting(it: ItemStack): Boolean {
        return it.func_77973_b() === ItemLibrary.item_rune_essence
                || it.func_77973_b() is ItemTalisman
    }

    fun farming(it: ItemStack): Boolean {
        return it.func_77973_b() is ItemHoe || hasTag(it.func_77973_b(), "compost") || hasTag(
            it.func_77973_b(),
            "organic"
        ) && !hasTag(it.func_77973_b(), "herbs") || it.func_77973_b() is ItemSeed
    }

    fun herblore(it: ItemStack): Boolean {
        return getHerb(it) != null
                || getLiquid(it) != null
                || getIngredient(it) != null
                || it.func_77973_b() is ItemHerbGrimy
                || it.func_77973_b() === ItemLibrary.item_empty_vial
                || it.func_77973_b() is ItemPotion
                || it.func_77973_b() === ItemLibrary.block_potion_crucible.func_199767_j()
    }

    fun fishing(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "fish") || it.func_77973_b() is ItemFishingBase
    }

    fun food(it: ItemStack): Boolean {
        return getHealing(it.func_77973_b()) != null
    }

    fun construction(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "nails") || hasTag(it.func_77973_b(), "hammers") || Block.func_149634_a(it.func_77973_b()).construction != null
    }

    fun melee(it: ItemStack): Boolean {
        return it.func_77973_b() is ItemMeleeWeapon || it.func_77973_b().combatType === CombatTypes.melee
    }

    fun ranged(it: ItemStack): Boolean {
        return it.func_77973_b() is RangedWeapon || it.func_77973_b() is ItemAmmo || it.func_77973_b().combatType === CombatTypes.ranged
    }

    fun magic(it: ItemStack): Boolean {
        return hasTag(it.func_77973_b(), "runes")
                || it.func_77973_b() is SpellCaster
                || it.func_77973_b().combatType === CombatTypes.magic
    }

    private fun hasTag(item: Item, tag: String): Boolean {
        return hasTag(item, "rsmc", tag)
    }

    private fun hasTag(item: Item, id: String, tag: String): Boolean {
        val tags = ItemTags.func_199903_a()
        val resource = ResourceLocation(id, tag)
        return tags.func_199915_b(resource).func_199685_a_(item)
    }
}
