/*
 * Declares the mod's creative item groups, each built through group, which prefixes the name with
 * "rsmc." and hands an icon supplier to ItemGroupKotlin. Most icons are lambdas building a stack
 * from ItemLibrary entries, while the skill groups pass named values instead.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack

@Suppress("unused")
object ItemGroups {
    /**
     * For example, group("tools") yields the key "rsmc.tools", and the icon is passed on as a
     * function, not a stack.
     */
    private fun group(name: String, icon: () -> ItemStack) = ItemGroupKotlin("rsmc.$name", icon)

    val meleeWeapons: ItemGroup = group("meleeWeapons") { ItemLibrary.kit_rune.sword.getStack() }
    val meleeArmor: ItemGroup = group("meleeArmor") { ItemLibrary.kit_rune.shield.getStack() }
    val rangedWeapons: ItemGroup = group("rangedWeapons") { ItemLibrary.kit_wood_magic.shortbow.getStack() }
    val rangedArmor: ItemGroup = group("rangedArmor") { ItemLibrary.kit_spiky.buckler.getStack() }
    /**
     * The staff and amulet icons come from getItem with two kits rather than getStack, e.g. common
     * wood with air.
     */
    val magicWeapons: ItemGroup = group("magicWeapons") { ItemLibrary.item_elemental_staff.getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_air) }
    val magicArmor: ItemGroup = group("magicArmor") { ItemLibrary.kit_diamond.bulwark.getStack() }
    /**
     * The name here is "barrows", not the property name, so the key is "rsmc.barrows".
     */
    val barrowsItems: ItemGroup = group("barrows") { ItemLibrary.item_bar_ancient.getStack() }
    val tools: ItemGroup = group("tools") { ItemLibrary.kit_rune.hatchet.getStack() }
    val jewelry: ItemGroup = group("jewelry") { ItemLibrary.item_amulet.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_diamond) }
    val smithing: ItemGroup = group("smithing", ItemGroupsSmithingClosure)
    val runecrafting: ItemGroup = group("runecrafting", ItemGroupsRunecraftingClosure)
    val crafting: ItemGroup = group("crafting", ItemGroupsCraftingClosure)
    val magic: ItemGroup = group("magic") { ItemLibrary.item_spirit_shard.getStack() }
    val cooking: ItemGroup = group("cooking", ItemGroupsCookingClosure)
    val herblore: ItemGroup = group("herblore", ItemGroupsHerbloreClosure)
    val farming: ItemGroup = group("farming", ItemGroupsFarmingClosure)
    val fletching: ItemGroup = group("fletching", ItemGroupsFletchingClosure)
    val fishing: ItemGroup = group("fishing", ItemGroupsFishingClosure)
}
