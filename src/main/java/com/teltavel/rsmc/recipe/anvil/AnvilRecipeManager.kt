/*
 * Builds the anvil's recipe list once, when the object is first used: a repair recipe for each
 * listed piece of each metal kit, then the untrimming recipe, and it also registers a value
 * mapper. findMatchingRecipe scans the list in order, so when several recipes fit, the earlier one
 * wins. calculateHits adds up the stack sizes with a floor of one: stacks of 3 and 2 give 5, and
 * no stacks give 1.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

object AnvilRecipeManager {

    internal val recipes = ArrayList<IAnvilRecipe>()

    init {
        for (kit in ItemLibrary.metalKits) {
            // Smithing XP for each bar put into the repair
            val requirements = SkillRequirements().require(SkillData(Skills.SMITHING, kit.level, kit.experience))
            // One bar stack per kit, shared by all of that kit's repair recipes along with the
            // kit's requirements.
            val bar = getStack(kit.bar)
            val repairable = arrayOf(
                kit.dagger, kit.sword, kit.scimitar, kit.mace, kit.battleaxe, kit.longsword, kit.warhammer,
                kit.two_handed, kit.shield, kit.helm, kit.full_helm, kit.chainbody, kit.chestplate, kit.skirt,
                kit.platelegs, kit.boots, kit.gauntlets, kit.hatchet, kit.pickaxe, kit.spade, kit.hammer, kit.crossbow
            )
            for (item in repairable) {
                recipes.add(AnvilRecipeRepair(requirements, item, bar))
            }
        }
        // Added after every repair recipe, so a repair that fits is always found first.
        recipes.add(AnvilRecipeUntrimming)

        ItemValueMappers.addMapper(AnvilRecipeManagerClosure5)
    }

    /**
     * Hammer hits needed to work the given stacks: one per item
     */
    fun calculateHits(items: List<ItemStack>): Int = items.sumOf { it.func_190916_E() }.coerceAtLeast(1)

    /**
     * Returns the first recipe the player may use that also matches the grid, or null; access is
     * checked before the grid.
     */
    fun findMatchingRecipe(player: PlayerEntity, inventory: IInventory): IAnvilRecipe? {
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inventory) }
    }
}
