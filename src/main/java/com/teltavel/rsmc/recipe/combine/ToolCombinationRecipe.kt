/*
 * Uses a tool on the cursor on a stack of the input item. Matching checks both items and that the
 * passive stack holds at least the input's size. Completion takes that many from the passive stack
 * and applies the requirements once, and the tool stack is never changed.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * The [tool] onto [input] turns one [input] into [output]; the tool is kept
 */
class ToolCombinationRecipe(
    private val requirements: SkillRequirements,
    private val tool: ItemStack,
    private val input: ItemStack,
    private val output: ItemStack,
    override val craftTime: Long
) : CombinationRecipe {

    override val inputs = tool to input
    override val outputs = arrayOf(output)

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        // Only the items and the passive stack's size are compared here, not tags.
        return active.func_77973_b() == tool.func_77973_b() && passive.func_77973_b() == input.func_77973_b()
                && passive.func_190916_E() >= input.func_190916_E()
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        // Always one copy of the output, whatever the passive stack's size.
        return arrayOf(output.func_77946_l())
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        passive.func_190918_g(input.func_190916_E())
        requirements.applyAll(player)
    }
}
