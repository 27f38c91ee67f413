/*
 * Speeds up smelter and anvil crafting. While an item is in progress, the required progress is
 * shrunk by a divisor that grows with charm power, and each finished craft of those recipe types
 * costs the jewelry 10 charges. Other recipe types pass through unchanged and cost nothing.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmForgemaster : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[ItemProgressEvent::class] = this::onItemProgress
        charm[CraftItemEvent::class] = this::onItemCrafted
    }

    private fun onItemProgress(entity: LivingEntity, power: Double, source: ItemStack, event: ItemProgressEvent) {
        if (!isValidRecipe(event.recipeType)) return
        event.requiredProgress = modifyProgress(event.requiredProgress, power)
    }

    private fun onItemCrafted(entity: LivingEntity, power: Double, source: ItemStack, event: CraftItemEvent) {
        if (!isValidRecipe(event.recipeType)) return
        ItemJewelry.useCharges(source, 10, entity)
    }

    private fun isValidRecipe(recipeType: RecipeType) =
        recipeType == RecipeType.SMELTER || recipeType == RecipeType.ANVIL

    /**
     * Divides by 1 + 0.25 × power and truncates, so 100 progress at power 2 becomes 100 / 1.5 =
     * 66, and power 0 leaves it as is.
     */
    private fun modifyProgress(progress: Int, power: Double) =
        (progress / (1 + 0.25 * power)).toInt()

}
