/*
 * Merges two potions of the same kind by dose count. The doses list gives each item's dose count
 * by its position; matches checks the counts, getCraftingResult builds the filled container and
 * the leftover one, and onRecipeCompleted takes one potion from each stack. No skill is needed.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * Pours one potion into another of the same kind: the active one fills up to four doses, the rest stays behind
 */
object PotionCombinationRecipe : CombinationRecipe {
    // index = doses
    private val doses: Array<Item>
        get() = arrayOf(ItemLibrary.item_empty_vial, ItemLibrary.item_potion_1, ItemLibrary.item_potion_2, ItemLibrary.item_potion_3, ItemLibrary.item_potion_4)

    /**
     * A display pair, two two-dose potions making a four-dose one; matches never looks at it.
     */
    override val inputs = getStack(ItemLibrary.item_potion_2) to getStack(ItemLibrary.item_potion_2)
    override val outputs = arrayOf(getStack(ItemLibrary.item_potion_4))
    override val craftTime: Long = 0

    /**
     * Gives -1 for any item not in the list, and matches then rejects it.
     */
    private fun dosesOf(stack: ItemStack) = doses.indexOf(stack.func_77973_b())

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = true

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        val activeDoses = dosesOf(active)
        val passiveDoses = dosesOf(passive)
        // A four-dose active potion is already full, so only 1 to 3 doses can take more.
        return activeDoses in 1..3 && passiveDoses >= 1 && ItemStack.func_77970_a(active, passive)
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val total = dosesOf(active) + dosesOf(passive)
        // The doses add up. 3 and 2 give a four-dose potion carrying the active stack's tag, plus
        // a one-dose rest carrying the passive's tag. 1 and 2 give a three-dose potion and an
        // empty vial with no tag.
        val full = ItemStack(doses[minOf(total, 4)]).also { it.func_77982_d(active.func_77978_p()?.func_74737_b()) }
        val rest = ItemStack(doses[maxOf(total - 4, 0)])
        if (total > 4) rest.func_77982_d(passive.func_77978_p()?.func_74737_b())
        return arrayOf(full, rest)
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        // Only one potion leaves each stack, whatever the stack size.
        active.func_190918_g(1)
        passive.func_190918_g(1)
    }
}
