/*
 * Defines an anvil recipe, open to every player, that strips the trim from a decoratable item
 * placed alone with a chisel. matches requires exactly two non-empty stacks, a chisel and a
 * DecoratableItem whose tag holds trimColor. getCraftingResult returns a copy without the
 * trimColor and trimmingItem entries, plus the trimming item rebuilt from its saved tag when there
 * is one. The hit count is fixed at five and completion does nothing.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

object AnvilRecipeUntrimming : IAnvilRecipe {
    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        return true
    }

    override val width: Int
        get() = 0
    override val height: Int
        get() = 0

    // non-empty stacks of the 3x3 grid
    private val IInventory.items: List<ItemStack>
        get() = ArrayList<ItemStack>().also {
            for (slot in 0 until 9) {
                val stack = getStackInSlot(slot)
                if (!stack.isEmpty) {
                    it.add(stack)
                }
            }
        }

    override fun matches(inventory: IInventory): Boolean {
        val inventoryItems = inventory.items
        // The two-stack limit keeps any extra item out of the grid.
        if (inventoryItems.size != 2){
            return false
        }
        inventoryItems.find { it.item == ItemLibrary.item_chisel }?: return false
        val decoratable = inventoryItems.find { it.item is DecoratableItem }?: return false
        val tag = decoratable.tag?:return false
        return tag.contains("trimColor")
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val inventoryItems = inventory.items
        // The !! relies on matches having found a DecoratableItem in the same grid.
        val decoratable = inventoryItems.find { it.item is DecoratableItem }!!
        val removeTrim = decoratable.copy()
        removeTrim.orCreateTag.remove("trimColor")
        // The saved compound is read before the next line deletes it; swapping them would lose the
        // trimming item.
        val trimmingItemTagKey = removeTrim.tag?.takeIf { it.contains("trimmingItem") }?.getCompound("trimmingItem")
        removeTrim.orCreateTag.remove("trimmingItem")
        var trimmingItem:ItemStack? = null
        if (trimmingItemTagKey != null){
            // Rebuilds the trimming item stack from its saved NBT compound.
            trimmingItem = ItemStack.read(trimmingItemTagKey)
        }

        if (trimmingItem != null){
            return arrayOf(removeTrim, trimmingItem)
        }
        return arrayOf(removeTrim)

    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {

    }

    override fun getRequiredHits(inv: IInventory): Int {
        return 5
    }

    override val input: Array<ItemStack> = emptyArray()
    override val output: Array<ItemStack> = emptyArray()

}
