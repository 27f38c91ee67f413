/*
 * Makes arrows from arrowheads on the cursor and shafts underneath, and takes one feather per
 * arrow from the inventory. The batch size is the smallest of four limits. getCraftingResult and
 * onRecipeCompleted each work it out again, so they agree only while the stacks and inventory stay
 * unchanged between the two calls.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

/**
 * An arrowhead onto a shaft, with a feather from the inventory for each arrow, makes up to [maxOutput] arrows
 */
class ArrowCombinationRecipe(
    private val requirements: SkillRequirements,
    private val head: ItemStack,
    private val shaft: ItemStack,
    override val outputs: Array<ItemStack>,
    private val maxOutput: Int
) : CombinationRecipe {

    override val inputs = head to shaft
    override val craftTime: Long = 20

    private val feather = getStack(Items.field_151008_G)

    /**
     * For example, 15 heads, 10 shafts, 7 feathers and a maxOutput of 15 make 7 arrows.
     */
    private fun times(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        minOf(active.func_190916_E(), passive.func_190916_E(), inventory.getCount(feather), maxOutput)

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        return active.func_77973_b() == head.func_77973_b() && passive.func_77973_b() == shaft.func_77973_b()
                && inventory.hasItem(feather)
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val times = times(active, passive, inventory)
        // Each output is copied and its size multiplied by the batch, so a one-arrow output
        // becomes 7 arrows.
        return Array(outputs.size) { i -> outputs[i].func_77946_l().also { it.func_190920_e(it.func_190916_E() * times) } }
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        // The batch is taken before any stack shrinks, because shrinking changes the counts it
        // reads.
        val times = times(active, passive, inventory)
        active.func_190918_g(times)
        passive.func_190918_g(times)
        inventory.consumeItem(feather, times)
        requirements.applyAll(player, times)
    }
}
