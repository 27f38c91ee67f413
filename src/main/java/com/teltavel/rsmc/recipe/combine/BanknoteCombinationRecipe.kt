/*
 * Combines two banknote stacks into banknote output. matches accepts the pair only when both
 * stacks hold ItemBanknote and their held stacks agree. getCraftingResult adds both held counts as
 * a Long and uses reduceWhile to split the total into copies of the active stack, each with a
 * "Count" of at most Int.MAX_VALUE. onRecipeCompleted then resets both inputs through
 * func_77982_d(null) and func_190920_e(0).
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

object BanknoteCombinationRecipe : CombinationRecipe {
    override val inputs = getStack(ItemLibrary.item_banknote) to getStack(ItemLibrary.item_banknote)
    override val outputs = arrayOf(getStack(ItemLibrary.item_banknote))
    override val craftTime: Long = 0

    /**
     * Always true, so whether a pair combines rests entirely on matches.
     */
    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean {
        return true
    }

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        val activeItem = active.func_77973_b()
        if (activeItem !is ItemBanknote) return false

        val passiveItem = passive.func_77973_b()
        if (passiveItem !is ItemBanknote) return false

        val activeHeldStack = ItemBanknote.getHeldItem(active)
        val passiveHeldStack = ItemBanknote.getHeldItem(passive)

        // The held stacks must give the same func_77973_b result and must then also pass
        // ItemStack.func_77970_a.
        if (activeHeldStack.func_77973_b() != passiveHeldStack.func_77973_b()) return false

        return ItemStack.func_77970_a(activeHeldStack, passiveHeldStack)
    }

    override fun getCraftingResult(
        active: ItemStack,
        passive: ItemStack,
        inventory: InventoryManager,
        player: PlayerEntity
    ): Array<ItemStack> {
        // The sum is taken as a Long so that two large Int counts cannot overflow before they are
        // split.
        val count = ItemBanknote.getHeldCount(active).toLong() + ItemBanknote.getHeldCount(passive)

        val out = arrayListOf<ItemStack>()
        // Example: held counts 2147483647 and 10 total 2147483657, so two stacks come out, with
        // Count 2147483647 and 10.
        reduceWhile(count, Int.MAX_VALUE) {
            val output = active.func_77946_l().also { output ->
                output.func_196082_o().func_74768_a("Count", it)
            }
            out.add(output)
        }

        return out.toTypedArray()
    }

    /**
     * Subtracts [over] from [check] while [check] is greater than [over], calling [block] with [over] each time,
     * and finally calls [block] once with the remainder.
     *
     * Ex:
     *
     * reduceWhile(5121, 1024, block = { /*code*/ })
     *
     * This code would call block six times:
     *
     * at 1024, 1024, 1024, 1024, 1024, and lastly, 1
     */
    inline fun reduceWhile(check: Long, over: Int, block: (Int) -> Unit) {
        var count = check
        // The strict > means a total equal to over gives a single call, and a total of 0 still
        // gives one call with 0.
        while (count > over) {
            block(over)
            count -= over
        }
        // count is at most over here, so toInt keeps its value.
        block(count.toInt())
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        active.func_77982_d(null)
        active.func_190920_e(0)
        passive.func_77982_d(null)
        passive.func_190920_e(0)
    }
}
