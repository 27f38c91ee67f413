/*
 * Cancelable event with a recipe type and output stacks; success starts at 1.0 unless given, and
 * listeners may change it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class CraftItemEvent(entity: LivingEntity, val recipeType: RecipeType, val output: Array<ItemStack>, var success: Double = 1.0) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
