/*
 * Combines two stacks that match the recipe's stacks into a fixed output. It makes as many whole
 * batches at once as both stacks cover, up to maxOutput. The batch count is worked out again in
 * matches, getCraftingResult and onRecipeCompleted from the stacks as they are at that moment.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * [active] onto [passive] makes [output], up to [maxOutput] at once; both inputs are used up
 */
class BasicCombinationRecipe(
    private val requirements: SkillRequirements,
    private val active: ItemStack,
    private val passive: ItemStack,
    private val output: ItemStack,
    override val craftTime: Long,
    private val maxOutput: Int = 1
) : CombinationRecipe {

    override val inputs = active to passive
    override val outputs = arrayOf(output)

    /**
     * Integer division counts whole batches. If the recipe needs 2 active and 1 passive, stacks of
     * 5 and 3 give min(2, 3, maxOutput): 1 with the default maxOutput, 2 with a maxOutput of 4.
     */
    private fun times(active: ItemStack, passive: ItemStack) =
        minOf(active.func_190916_E() / this.active.func_190916_E(), passive.func_190916_E() / this.passive.func_190916_E(), maxOutput)

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        // The batch check at the end means a stack too small for even one batch doesn't match.
        return active.func_77973_b() == this.active.func_77973_b() && passive.func_77973_b() == this.passive.func_77973_b()
                && ItemStack.func_77970_a(active, this.active) && ItemStack.func_77970_a(passive, this.passive)
                && times(active, passive) > 0
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val times = times(active, passive)
        // The output's own size is multiplied by the batch, so a 2-item output over 3 batches
        // gives 6.
        return arrayOf(output.func_77946_l().also { it.func_190920_e(output.func_190916_E() * times) })
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        val times = times(active, passive)
        // Takes each input's recipe size times the batch, for example 4 active and 2 passive for
        // two batches of a 2-and-1 recipe.
        active.func_190918_g(this.active.func_190916_E() * times)
        passive.func_190918_g(this.passive.func_190916_E() * times)
        requirements.applyAll(player, times)
    }
}
