/*
 * Defines an anvil recipe that repairs one damaged, unenchanted item of a given type with stacks
 * of a repair material. matches validates the grid, getCraftingResult lowers the damage by a
 * quarter of max durability per material stack, and onRecipeCompleted passes the material stack
 * count to the skill requirements. No state is kept: each method rebuilds the list of non-empty
 * stacks from slots 0 to 8, so the three calls agree as long as the grid is unchanged between
 * them.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import kotlin.math.ceil

class AnvilRecipeRepair(private val requirements: SkillRequirements, private val toRepair: Item, private val repairMaterial: ItemStack) : IAnvilRecipe {

    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    override val width: Int = 2
    override val height: Int = 1

    override fun matches(inventory: IInventory): Boolean {
        val inventoryItems = inventory.items
        //recipe must only have one damaged item to repair
        val broken = inventoryItems.filter { it.item == toRepair && it.isDamaged }
        // Zero, or two or more, damaged items of this type fail the match.
        if (broken.size != 1) {
            return false
        }
        val brokenItem = broken.first()
        //enchanted items can't be repaired
        if (brokenItem.isEnchanted) {
            return false
        }
        //recipe must have at least one repair item
        val repairItems = getRepairItems(inventoryItems)
        if (repairItems.isEmpty()) {
            return false
        }
        //recipe must only have the broken item and repair items
        if (repairItems.size + 1 != inventoryItems.size) {
            return false
        }
        // Each material stack restores a quarter of max durability; damage 30 of 100 gives
        // ceil(1.2) = 2 stacks allowed at most.
        val amountRequired = ceil(brokenItem.damage * 4.0 / brokenItem.maxDamage).toInt()
        //recipe must not have more repair items than needed to fix
        return repairItems.size <= amountRequired
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> {
        val inventoryItems = inventory.items
        val brokenItem = inventoryItems.first { it.item == toRepair && it.isDamaged }
        val repairItems = getRepairItems(inventoryItems)
        val amountAdded = repairItems.size
        val fixed = brokenItem.copy()
        // With damage 30 of 100 and two stacks, (100 * 2 / 4.0).toInt() = 50 is subtracted, giving
        // -20, clamped to 0 below.
        val newDamage = brokenItem.damage - (brokenItem.maxDamage * amountAdded / 4.0).toInt()
        fixed.damage = Math.max(newDamage, 0)
        return arrayOf(fixed)
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        val items = inventory.items
        val repairItems = getRepairItems(items)
        val amountAdded = repairItems.size
        requirements.applyAll(player, amountAdded)
    }

    private fun getRepairItems(items: List<ItemStack>): List<ItemStack> {
        // Matches by item only, so the stack size and tag of repairMaterial are ignored.
        return items.filter { it.item == repairMaterial.item }
    }

    override fun getRequiredHits(inv: IInventory): Int {
        return AnvilRecipeManager.calculateHits(inv.items)
    }

    override val input: Array<ItemStack> get() = arrayOf(ItemStack(toRepair), repairMaterial)

    override val output: Array<ItemStack> = emptyArray()

    private val ItemStack.mass: Double
        get() = 0.0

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

}
